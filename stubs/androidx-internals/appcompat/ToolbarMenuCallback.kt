// Stand-in for AppCompat's ToolbarActionBar menu callback: its toolbar and window callback.
package appcompat

import android.view.Window

class ToolbarMenuCallback(@JvmField val toolbar: Toolbar, @JvmField val windowCallback: Window.Callback) {
    class Toolbar(@JvmField val decorToolbar: DecorToolbar)

    fun interface DecorToolbar {
        fun isOverflowMenuShowing(): Boolean
    }
}
