// Stand-in for AppCompat's MenuBuilder.Callback under a scrambled name; MenuBuilder is AppCompat's
// own (served) class.
package menu

typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder, item: android.view.MenuItem): Boolean
    fun onMenuModeChange(menu: MenuBuilder)
}
