/*
 * Stand-in for a Material Components internal under the name the app uses (a checkable control's
 * toggle). The app reaches it only through FocusChangeListener kind 1, which nothing builds.
 */
package widget

interface ToggleController {
    val isChecked: Boolean
    fun setChecked(checked: Boolean)
}
