package app.api

import layerviews.LayerBinding

suspend fun ViewModelOwner.initCoroutine() {
    // The request is sent only when no result is held yet, so repeated calls do not resend it.
    if (initResult.value == null) {
        ApiClient.api.getFamilyCategories().enqueue(LayerBinding(this))
    }
}
