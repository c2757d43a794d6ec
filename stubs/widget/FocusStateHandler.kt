/*
 * Stand-in for a Material Components internal under the name the app uses (a field's focus
 * state). The app reaches it only through FocusChangeListener's default kind, which nothing builds.
 */
package widget

interface FocusStateHandler {
    var hasFocus: Boolean
    var pending: Boolean
    fun refresh()
    fun setChecked(checked: Boolean)
}
