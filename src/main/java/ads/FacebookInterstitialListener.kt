/*
 * Forwards the dismissal of a Facebook Audience Network interstitial to
 * FacebookAdProvider.entryCallback as a success under the name FAN. All other events only log or
 * do nothing, and no new ad is requested here.
 */
package ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class FacebookInterstitialListener(private val interstitial: FacebookAdProvider) : InterstitialAdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        println("Milo fb mInterstitialAd onError " + error!!.errorMessage)
    }

    override fun onAdLoaded(ad: Ad?) {
        println("Milo fb mInterstitialAd onAdLoaded ")
    }

    override fun onAdClicked(ad: Ad?) {}


    override fun onInterstitialDisplayed(ad: Ad?) {
        println("Milo fb mInterstitialAd onInterstitialDisplayed")
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        // Clearing entryCallback after the report means a second dismissal reports nothing.
        interstitial.entryCallback?.let {
            it.onResult("FAN", true)
            interstitial.entryCallback = null
        }
    }

    override fun onLoggingImpression(ad: Ad?) {
        println("Milo fb mInterstitialAd onLoggingImpression")
    }
}
