/*
 * Requests family categories asynchronously only while the owner's initResult is still null.
 */
package app.api

import layerviews.FamilyCategoriesCallback

suspend fun ViewModelOwner.initCoroutine() {
    if (initResult.value == null) {
        ApiClient.api.getFamilyCategories().enqueue(FamilyCategoriesCallback(this))
    }
}
