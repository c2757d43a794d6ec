/*
 * Listens to interstitials requested by FacebookAdProvider and keeps the activity, so that a
 * dismissal can start the next request. The variant value only changes log text; every event
 * behaves the same in both branches. Dismissal first reports success to owner.callback once and
 * clears it, then calls requestInterstitial, so the caller hears the result before the next ad
 * begins loading.
 */
package ads

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class FacebookInterstitialVariantListener(
    private val owner: FacebookAdProvider,
    private val activity: Activity,
    private val variant: Int
) : InterstitialAdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        when (variant) {
            0 -> println("Milo onError fb mInterstitialAd " + error!!.errorMessage)
            else -> println("Milo fb mInterstitialAd onError " + error!!.errorMessage)
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        when (variant) {
            0 -> println("Milo fb mInterstitialAd onAdLoaded")
            else -> println("Milo fb mInterstitialAd onAdLoaded ")
        }
    }

    override fun onAdClicked(ad: Ad?) {
        when (variant) {
            0 -> {}
            else -> {}
        }
    }

    override fun onLoggingImpression(ad: Ad?) {
        when (variant) {
            0 -> println("Milo fb mInterstitialAd onLoggingImpression")
            else -> println("Milo fb mInterstitialAd onLoggingImpression")
        }
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        when (variant) {
            0 -> println("Milo fb mInterstitialAd onInterstitialDisplayed")
            else -> println("Milo fb mInterstitialAd onInterstitialDisplayed")
        }
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        when (variant) {
            0 -> {
                // let skips the report when no caller is waiting, and clearing afterwards keeps a
                // repeated dismissal from reporting twice.
                owner.callback?.let {
                    it.onResult("FAN", true)
                    owner.callback = null
                }
                println("Milo fb mInterstitialAd onAdClosed")
                owner.requestInterstitial(activity)
            }
            else -> {
                owner.callback?.let {
                    it.onResult("FAN", true)
                    owner.callback = null
                }
                owner.requestInterstitial(activity)
            }
        }
    }

    private fun onAdSkipped(ad: Ad?) {

    }

    private fun onAdIgnored(ad: Ad?) {

    }
}
