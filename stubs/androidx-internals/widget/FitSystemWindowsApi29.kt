// Stand-in for AppCompat's ViewUtils.computeFitSystemWindows on API 29+.
package widget

import android.graphics.Rect
import android.view.View

object FitSystemWindowsApi29 {
    @JvmStatic
    fun compute(view: View, outsideRect: Rect, paddingRect: Rect) {
        val insets = view.rootWindowInsets ?: return
        outsideRect.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        paddingRect.set(0, 0, 0, 0)
    }
}
