/*
 * Builds a view from the factory and, only when one comes back, makes it the container's sole
 * child.
 */
package app.ads

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import adviews.FragmentViewFactory

suspend fun attachView(viewFactory: FragmentViewFactory, activity: FragmentActivity?, container: ViewGroup) {
    val view = viewFactory.createView(activity)
    if (view != null) {
        container.removeAllViews()
        container.addView(view)
    }
}
