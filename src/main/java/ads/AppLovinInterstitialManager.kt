/*
 * Keeps at most one AppLovin MAX interstitial in interstitialAd, and the caller waiting on it in
 * callback; both are shared with AppLovinInterstitialListener. Readiness checks and every show end
 * by calling load, so a new ad is requested whenever the slot is empty or not ready. A show either
 * displays a ready ad, leaving the result to the listener's hide event, or reports false at once.
 * requestBanner is separate: it suspends until the listener of a medium rectangle view resumes it.
 */
package ads

import android.app.Activity
import callbacks.AdCallback
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.talvinex.shyari.splash.SplashActivity
import kotlinx.coroutines.suspendCancellableCoroutine

class AppLovinInterstitialManager : AdProvider {
    /**
     * Must be assigned before any load, show or banner request; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: AdUnitIds
    var interstitialAd: MaxInterstitialAd? = null
    var callback: AdCallback? = null


    /**
     * This starts a load when there is no ad yet; an ad already loading is left to finish.
     */
    override fun isReady(activity: Activity): Boolean {
        if (interstitialAd == null) load(activity)
        return this.interstitialAd != null && interstitialAd!!.isReady
    }


    override fun load(activity: Activity) {
        loadAd(activity)
    }

    override fun show(
        activity: Activity,
        callback: AdCallback,
    ) {
        showAd(activity, callback)
    }

    override fun preloadOnSplash(activity: SplashActivity) {
        loadAd(activity)
    }

    /**
     * A ready ad is kept as is. A non-null ad that is not ready is replaced, not reloaded, with
     * one whose listener has variant 0. An empty slot gets a new ad whose listener has variant 1.
     */
    private fun loadAd(activity: Activity) {
        if (interstitialAd != null) {
            println("Milo applovin interstitialAd != null")
            if (interstitialAd!!.isReady){
                println("Milo applovin interstitialAd already loaded")
                return
            }
            interstitialAd = MaxInterstitialAd(config.interstitialId, activity)
            interstitialAd!!.setListener(AppLovinInterstitialListener(this, activity, 0))
            interstitialAd!!.loadAd()
        } else {
            println("Milo applovin interstitialAd new request")
            interstitialAd = MaxInterstitialAd(config.interstitialId, activity)
            interstitialAd!!.setListener(AppLovinInterstitialListener(this, activity, 1))
            interstitialAd?.loadAd()
        }
    }



    override fun showAd(activity: Activity, callback: AdCallback) {
        this.callback = callback
        println("Milo applovin showInterstitialAd")
        if(interstitialAd != null && interstitialAd!!.isReady){
            interstitialAd!!.showAd()
        }
        else{
            // Here the callback hears false at once and is cleared, and the slot is emptied so
            // that the load below makes a fresh request.
            this.callback?.onResult("AppLovin", false)
            this.callback = null
            interstitialAd = null
        }

        load(activity)
    }

    /**
     * The coroutine resumes only through the continuation handed to AppLovinBannerListener,
     * together with the MaxAdView it listens on.
     */
    override suspend fun requestBanner(
        activity: Activity
    ): Any? {
        return suspendCancellableCoroutine { cont ->
            val mrecAdUnitId = config.mrecId
            val mrecAd = MaxAdView(mrecAdUnitId, MaxAdFormat.MREC, activity)
            mrecAd.setListener(AppLovinBannerListener(cont, mrecAd))
            println("Milo Aplovin banner requesting ${MaxAdFormat.MREC.displayName} $mrecAdUnitId")
            mrecAd.loadAd()
        }
    }

    override fun showWithFallback(
        activity: Activity,
        fallbackCallback: AdCallback
    ) {
        showAd(activity, fallbackCallback)
    }

    override fun isLoaded(activity: Activity): Boolean {
        if (interstitialAd == null) load(activity)
        return this.interstitialAd != null && interstitialAd!!.isReady
    }

    override suspend fun prepareNative(
        activity: Activity
    ): Any? {
        return null
    }

    override suspend fun prepareBanner(
        activity: Activity
    ): Any? {
        return null
    }

    override fun getType(): Int {
        return 3
    }
}
