// Stand-in for Material's SwipeDismissBehavior as its settle runnable reads it: b is its
// package-private viewDragHelper, c its dismiss listener.
package app.actions

import android.view.View
import androidx.customview.widget.ViewDragHelper

class SwipeDismissBehavior<V : View> {
    @JvmField
    var b: ViewDragHelper? = null

    @JvmField
    var c: com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener? = null
}
