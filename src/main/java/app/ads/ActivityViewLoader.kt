/*
 * Asks the factory for an activity view and, if one is returned, makes it the container's only
 * child; null leaves the container untouched.
 */
package app.ads

import android.app.Activity
import android.widget.LinearLayout
import adviews.FragmentViewFactory

class ActivityViewLoader(
    private val helper: FragmentViewFactory,
    private val activity: Activity,
    private val container: LinearLayout
) {
    suspend fun load() {
        val view = helper.createActivityView(activity)
        if (view != null) {
            container.removeAllViews()
            container.addView(view)
        }
    }
}
