/*
 * Asks the providers in order of priority key for an ad view and returns the first one. A screen
 * gets a banner or a medium rectangle, or a container gets filled in place. Every method returns
 * null, or leaves the container alone, when no network fills.
 */
package adviews

import ads.AdProvider
import ads.ProviderMap
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.talvinex.shyari.HomeActivity

/**
 * Ad views for the screens' slots: the providers are asked in priority order and the first view
 * wins; null when no network fills.
 */
class FragmentViewFactory(val providerMap: ProviderMap) {

    /** A medium-rectangle ad for a screen's native slot. */
    suspend fun createView(activity: FragmentActivity?): View? =
        if (activity == null) null else firstView { it.loadRectangleBanner(activity) }

    /** A banner. */
    suspend fun createActivityView(activity: Activity): View? = firstView { it.loadBanner(activity) }

    /**
     * The home screen gets the same banner as any other activity.
     */
    suspend fun createHomeView(activity: HomeActivity): View? = createActivityView(activity)

    /** Fills the container with a medium-rectangle ad, if one loads. */
    suspend fun loadNativeAdView(activity: Activity, container: ViewGroup) {
        val view = firstView { it.loadRectangleBanner(activity) }
        if (view != null) {
            // The container is emptied only after a view has loaded, so a failed load leaves its
            // old content in place.
            container.removeAllViews()
            container.addView(view)
        }
    }

    private suspend fun firstView(slot: suspend (AdProvider) -> Any?): View? {
        // Keys are read from 0 to size minus 1, so priorities must run without gaps. With keys 0
        // and 2, size is 2 and key 2 is never asked. Null providers are skipped, and a result that
        // isn't a View counts as no fill.
        for (index in 0 until providerMap.map.size) {
            val provider = providerMap.map[index] ?: continue
            val view = slot(provider) as? View
            if (view != null) return view
        }
        return null
    }
}
