// Stand-in for the action androidx.lifecycle/savedstate run once a lifecycle reaches STARTED.
package app.nav

fun interface StartAction {
    fun perform()
}
