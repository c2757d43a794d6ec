/*
 * Wraps the com.facebook.ads SDK behind AdProvider. It serves banners that load in a suspend call,
 * and two separate interstitial slots: an entry ad, requested when the splash screen is created,
 * and a regular ad. Each slot holds its InterstitialAd object and the AdCallback of the show in
 * progress, and the listener objects are handed this provider so they can act on those fields.
 * Showing either slot ends by requesting its next ad, and the regular slot is also gated by a
 * minimum interval read from preferences. config is lateinit, so it must be assigned before any
 * method that reads it runs.
 */
package ads

import android.app.Activity
import android.content.Context
import app.ads.AdsHandler
import app.ads2.getPreferences
import callbacks.AdCallback
import com.facebook.ads.AdSize
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.talvinex.shyari.splash.SplashActivity
import kotlinx.coroutines.suspendCancellableCoroutine

class FacebookAdProvider : AdProvider {

    lateinit var config: AdUnitIds
    var interstitialAd: InterstitialAd? = null
    var entryInterstitialAd: InterstitialAd? = null
    /**
     * Holds the callback of the regular show in progress; this class clears it only on its failure
     * paths, so a successful show leaves it set.
     */
    var callback: AdCallback? = null
    var entryCallback: AdCallback? = null

    override fun getProviderId(): Int = 2

    override fun onSplashCreate(activity: SplashActivity) {
        requestEntryInterstitial(activity)
    }

    override suspend fun loadBanner(activity: Activity): Any? {
        return loadBannerAd(
            activity, config.bannerId,
            AdSize.BANNER_HEIGHT_90
        )
    }

    /**
     * Unlike loadBanner, this builds the view on the application context rather than the activity.
     */
    override suspend fun loadRectangleBanner(activity: Activity): Any? {
        return loadBannerAd(
            activity.applicationContext, config.rectangleBannerId,
            AdSize.RECTANGLE_HEIGHT_250
        )
    }

    suspend fun loadBannerAd(
        context: Context, bannerId: String,
        adSize: AdSize
    ): Any? {
        // Suspends until FacebookBannerListener, which gets both the continuation and the view,
        // resumes it; the returned value is whatever that listener resumes with.
        return suspendCancellableCoroutine { continuation ->
            val adView = com.facebook.ads.AdView(
                context,
                bannerId,
                adSize
            )
            println(
                "Marlo fb banner requesting size " + adSize.height
                        + " " + bannerId
            )
            val loadConfig = adView.buildLoadAdConfig()
                .withAdListener(FacebookBannerListener(continuation, adView))
                .build()
            adView.loadAd(loadConfig)
        }
    }

    override fun isInterstitialReady(activity: Activity): Boolean {
        // A request starts only when the slot is empty, so a loaded entry ad is kept.
        if (entryInterstitialAd == null) requestEntryInterstitial(activity)
        return entryInterstitialAd != null && entryInterstitialAd!!.isAdLoaded
    }

    override fun preloadInterstitial(activity: Activity) {
        requestInterstitial(activity)
    }

    override fun showEntryInterstitial(activity: Activity, callback: AdCallback) {
        println("Marlo fb entry mInterstitialAd showInterstitialAd ")
        this.entryCallback = callback
        // An IllegalStateException from show() is logged and reported as failure.
        if (entryInterstitialAd != null && entryInterstitialAd!!.isAdLoaded) {
            try {
                entryInterstitialAd!!.show()
                println("Marlo fb entry mInterstitialAd show fb ad ")
            } catch (e: IllegalStateException) {
                println("Marlo fb entry mInterstitialAd show fb ad " + e.message)
                entryCallback!!.onResult("FAN", false)
                entryCallback = null
            }
        } else {
            println("Marlo fb entry mInterstitialAd no fb ad loaded callback ")
            entryCallback!!.onResult("FAN", false)
            entryCallback = null
            entryInterstitialAd = null
        }
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity)
        }
        // Runs on every path, including after a successful show, and replaces the slot with a
        // fresh InterstitialAd object.
        requestEntryInterstitial(activity)
    }

    override fun canShowInterstitial(activity: Activity): Boolean {
        if (interstitialAd == null) {
            requestInterstitial(activity)
        }
        // requestInterstitial fills a null slot, so interstitialAd is non-null by this line; an ad
        // still loading returns false without a new request.
        return interstitialAd!!.isAdLoaded && isAdTimeAllowed(activity)
    }

    override fun showInterstitial(activity: Activity, callback: AdCallback) {
        println("Marlo fb mInterstitialAd showInterstitialAd ")
        this.callback = callback
        if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
            if (isAdTimeAllowed(activity)) {
                interstitialAd!!.show()
            } else {
                callback.onResult("FAN", false) // Time not allowed
                this.callback = null
            }
        } else {
            println("Marlo fb mInterstitialAd no fb ad loaded callback ")
            callback.onResult("FAN", false)
            this.callback = null
            // Clearing the unloaded ad makes requestInterstitial below take its empty-slot path,
            // whose listener gets 1.
            interstitialAd = null
        }
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity)
        }
        requestInterstitial(activity)
    }

    override suspend fun loadNativeAd(activity: Activity): Any? = null

    /**
     * The "all" interval (seconds, default 30) must have passed since the ad layer last showed an
     * ad.
     */
    fun isAdTimeAllowed(activity: Activity): Boolean {
        val prefs = getPreferences(activity)
        val currentTime = System.currentTimeMillis() / 1000
        // Division binds to the elvis result, so with no adsManager the last time is 0 and the
        // check passes. Example: lastLoadTime 1,000,000 ms gives 1000 s; at 1025 s the gap of 25
        // is below the default 30, so false; at 1030 s it is true.
        return currentTime - (AdsHandler.adsManager?.lastLoadTime ?: 0L) / 1000 >= prefs!!.getLong("all", 30L)
    }

    /**
     * Always creates a new ad and overwrites entryInterstitialAd, even when the current one is
     * loaded; isInterstitialReady calls it only when the slot is empty.
     */
    fun requestEntryInterstitial(activity: Activity) {
        println("Marlo fb entry mInterstitialAd requestInterstitialAd " + config.entryInterstitialId)
        val ad = InterstitialAd(activity, config.entryInterstitialId)
        entryInterstitialAd = ad
        val listener = FacebookInterstitialListener(this)
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build())
    }

    /**
     * Three cases: a loaded ad is kept and nothing is requested; an unloaded one is replaced and
     * its listener gets 0; an empty slot gets a new ad whose listener gets 1.
     */
    fun requestInterstitial(activity: Activity) {
        println("Marlo fb mInterstitialAd requestInterstitialAd " + config.interstitialId)
        val current = interstitialAd
        if (current != null) {
            if (current.isAdLoaded) {
                println("Marlo fb mInterstitialAd already loaded")
                return
            }
            println("Marlo fb mInterstitialAd requesting")
            val ad = InterstitialAd(activity, config.interstitialId)
            interstitialAd = ad
            val listener = FacebookInterstitialVariantListener(this, activity, 0)
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build())
            return
        }
        println("Marlo fb mInterstitialAd " + config.interstitialId)
        val ad = InterstitialAd(activity, config.interstitialId)
        interstitialAd = ad
        val listener = FacebookInterstitialVariantListener(this, activity, 1)
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build())
        println("Marlo fb full requesting")
    }
}
