package app.ads

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity as M_2
import adviews.FragmentViewFactory

/**
 * The view is created before the container is cleared, so existing content stays if the factory
 * returns null.
 */
suspend fun attachView(viewFactory: FragmentViewFactory, fragmentManager: M_2?, container: ViewGroup) {
    val view = viewFactory.createView(fragmentManager)
    if (view != null) {
        container.removeAllViews()
        container.addView(view)
    }
}
