package app.api

import layerviews.FamilyCategoriesCallback

suspend fun ViewModelOwner.initCoroutine() {
    // The request is sent only when no result is held yet, so repeated calls do not resend it.
    if (initResult.value == null) {
        val cCall: ApiInterface = ApiClient.api
        val call = cCall.getJson()
        call.enqueue(FamilyCategoriesCallback(this))
    }
}
