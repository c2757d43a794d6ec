// Stand-in for AppCompat's CascadingMenuPopup pieces its submenu runnable reads: the open
// submenu, the popup's closing flag, the item and the menu that performs it.
package menu

class SubmenuInfo(@JvmField val menu: MenuBuilder)

class CascadePopup {
    @JvmField var closingImmediately = false
}

interface MenuEntry {
    fun isEnabled(): Boolean
    fun hasSubMenu(): Boolean
}

interface MenuContainer {
    fun performEntryAction(entry: MenuEntry, presenter: Any?, flags: Int): Boolean
}
