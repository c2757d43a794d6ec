/*
 * Reacts to AppLovin MAX interstitial events for AppLovinInterstitialManager, whose loadAd
 * attaches one listener to each ad it creates. Only hiding and load failure change manager state.
 * Hiding destroys the shown ad, starts the next load and reports success once to the waiting
 * callback. Load failure drops the ad. The variant value changes only the log text, never the
 * behaviour.
 */
package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class AppLovinInterstitialListener(
    private val manager: AppLovinInterstitialManager,
    private val activity: Activity,
    // 0 when attached to a reload of a stale ad, otherwise a fresh request
    private val variant: Int
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        when (variant) {
            0 -> println("Milo mylovin interstitialAd onAdLoaded")
            else -> println("Milo applovin interstitialAd onAdLoaded")
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    /**
     * Both branches do the same work. load runs while interstitialAd still holds the destroyed
     * object, so loadAd takes its non-null branch and, unless that object reports ready, replaces
     * it with a new ad whose listener has variant 0.
     */
    override fun onAdHidden(ad: MaxAd) {
        when (variant) {
            0 -> {
                manager.interstitialAd!!.destroy()
                manager.load(activity)
                // Clearing the callback after onResult keeps a later hide from reporting to the
                // same caller twice.
                if (manager.callback != null) {
                    manager.callback?.onResult("AppLovin", true)
                    manager.callback = null
                }
                println("Milo mylovin interstitialAd onAdHidden")
            }

            else -> {
                manager.interstitialAd!!.destroy()
                manager.load(activity)
                println("Milo applovin interstitialAd onAdHidden")
                if (manager.callback != null) {
                    manager.callback?.onResult("AppLovin", true)
                    manager.callback = null
                }
            }
        }
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The failed ad is dropped, so the next readiness check starts a new load.
        manager.interstitialAd = null
        when (variant) {
            0 -> println("Milo mylovin interstitialAd onAdLoadFailed")
            else -> println("Milo applovin interstitialAd onAdLoadFailed")
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
}
