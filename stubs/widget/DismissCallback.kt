/*
 * Stand-in for a Material Components snackbar internal under the name the app uses (the real one
 * is not public). The app reaches it only through ClickHandler kind 5, which nothing builds.
 */
package widget

interface DismissCallback {
    fun dispatchDismiss(event: Int)
}
