package app.ads

import android.view.ViewGroup
import adviews.FragmentViewFactory
import com.talvinex.shyari.HomeActivity

class HomeViewLoader(
    private val helper: FragmentViewFactory,
    private val activity: HomeActivity,
    private val container: ViewGroup
) {
    /**
     * A null view leaves the container's current children untouched; only a non-null view replaces
     * them.
     */
    suspend fun load() {
        val view = helper.createHomeView(activity)
        if (view != null) {
            container.removeAllViews()
            container.addView(view)
        }
    }
}
