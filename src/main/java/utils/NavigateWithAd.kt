/*
 * Runs a NavController call as the callback of an ad step; navigateWithRewardedAd always goes
 * through runWithAd and navigates only if that calls its block.
 */
package utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.ads2.RewardedAdManager
import app.util.StorageUtils

/** Navigates once an interstitial is done (at once when ads are off). */
fun navigateWithAd(nav: NavController, activity: FragmentActivity, destination: Int, bundle: Bundle?) {
    // Only the enabled flag decides the path; the bundle may be null and reaches the destination
    // either way.
    if (RewardedAdManager.enabled) {
        StorageUtils.showInterstitial({ nav.navigate(destination, bundle) }, activity)
    } else {
        nav.navigate(destination, bundle)
    }
}

/** Navigates once the rewarded gate has answered. */
fun navigateWithRewardedAd(nav: NavController, activity: FragmentActivity, destination: Int) =
    RewardedAdManager.runWithAd(activity) { nav.navigate(destination) }
