/*
 * Interface through which a list hands a position and an optional extra onward.
 */
package app.navigation

/** Something that opens the screen for a position. */
interface ScreenNavigator {
    fun navigate(position: Int, extra: Any?)
}
