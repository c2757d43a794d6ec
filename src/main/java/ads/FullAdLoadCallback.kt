/*
 * Receives the result of AdMobManager.requestFullAd and writes it into the manager's full-ad
 * fields, clearing fullAdRequesting on both outcomes so that a later request can start.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class FullAdLoadCallback : InterstitialAdLoadCallback {

    val manager: AdMobManager
    val context: Context

    constructor(manager: AdMobManager, context: Context) : super() {
        this.manager = manager
        this.context = context
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        println("Jamie AdMob mInterstitialAd onAdFailedToLoad ${error.message}")
        // Clearing fullAd as well as the flags lets the next isFullAdReady or preloadBanner call
        // retry the load.
        manager.fullAdRequesting = false
        manager.fullAdReady = false
        manager.fullAd = null
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        manager.fullAdRequesting = false
        manager.fullAd = ad
        manager.fullAdReady = true
        println("Jamie AdMob InterstitialAd onAdLoaded")
        // The mode-0 callback keeps this context and later passes it to requestFullAd for the
        // replacement load.
        ad.fullScreenContentCallback = FullScreenCallbackWrapper(
            manager,
            context
        )
    }
}
