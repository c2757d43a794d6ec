// Stand-in for androidx.core's WindowInsetsCompat/ViewCompat as AppCompat's insets listener reads
// them (scrambled names for the served core): system-window insets, the listener, and the
// root insets of a view.
package viewcompat

import android.view.View
import android.view.WindowInsets

class InsetsCompatHolder(@JvmField val insets: WindowInsets) {
    fun getSystemWindowInsetLeft(): Int = insets.systemWindowInsetLeft
    fun getSystemWindowInsetTop(): Int = insets.systemWindowInsetTop
    fun getSystemWindowInsetRight(): Int = insets.systemWindowInsetRight
    fun getSystemWindowInsetBottom(): Int = insets.systemWindowInsetBottom

    fun replaceSystemWindowInsets(left: Int, top: Int, right: Int, bottom: Int): InsetsCompatHolder =
        InsetsCompatHolder(insets.replaceSystemWindowInsets(left, top, right, bottom))
}

interface OnApplyInsetsListener {
    fun onApplyWindowInsets(view: View, insets: InsetsCompatHolder): InsetsCompatHolder
}

object ViewCompatHelper {
    @JvmStatic
    fun onApplyWindowInsets(view: View, insets: InsetsCompatHolder): InsetsCompatHolder =
        InsetsCompatHolder(view.onApplyWindowInsets(insets.insets))
}

object WindowInsetsAccess {
    @JvmStatic
    fun getRootWindowInsets(view: View): InsetsCompatHolder? = view.rootWindowInsets?.let { InsetsCompatHolder(it) }
}
