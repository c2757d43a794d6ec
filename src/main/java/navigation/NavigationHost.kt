/*
 * Adapts AdsHandler.showAd's two-argument callback to a one-argument action, dropping the first
 * argument and passing on shown.
 */
package navigation

import android.app.Activity
import app.ads.AdsHandler

/**
 * An interstitial before a step: the step runs once the ad is done (or none was shown).
 */
class NavigationHost {
    fun show(action: (Boolean) -> Unit, activity: Activity) =
        AdsHandler.showAd(activity) { _, shown -> action(shown) }
}
