/*
 * Presents an ad network to the ad layer through chains of default methods. Each name a caller
 * uses forwards to the next one, until a final default that does nothing, reports not ready,
 * returns null or answers the callback with "NA" and false. A provider overrides whichever link it
 * implements, so every name earlier in the chain reaches that override; links after an overridden
 * one are no longer reached. Nothing here holds state.
 */
package ads

import android.app.Activity
import callbacks.AdCallback
import com.talvinex.shyari.splash.SplashActivity

/**
 * One ad network as the ad layer sees it. Each provider names its calls its own way, so each role
 * below is a chain of those names: a provider overrides the one name it uses and the chain's head,
 * which callers use, reaches it.
 */
interface AdProvider {
    // type id: 1 AdMob, 2 FAN, 3 AppLovin, 4 in-house
    val adType: Int get() = 0
    /**
     * With nothing overridden, getType goes through getProviderId to adType and reports 0.
     */
    fun getProviderId(): Int = adType
    fun getType(): Int = getProviderId()

    // full-screen ad preload
    fun preload(activity: Activity) = preloadInterstitial(activity)
    /**
     * preload runs preloadInterstitial, then load, then preloadBanner, whose default does nothing.
     */
    fun preloadInterstitial(activity: Activity) = load(activity)
    fun load(activity: Activity) = preloadBanner(activity)
    fun preloadBanner(activity: Activity) {}

    // entry ad preload, on the splash screen
    fun initialize(activity: SplashActivity) = onSplashCreate(activity)
    fun onSplashCreate(activity: SplashActivity) = preloadOnSplash(activity)
    fun preloadOnSplash(activity: SplashActivity) = preloadSplash(activity)
    fun preloadSplash(activity: SplashActivity) {}

    // full-screen ad ready and shown
    fun isLoaded(activity: Activity): Boolean = canShowInterstitial(activity)
    fun canShowInterstitial(activity: Activity): Boolean = isFullAdReady(activity)
    /**
     * With no override, isLoaded and canShowInterstitial both answer false, so callers see no
     * full-screen ad.
     */
    fun isFullAdReady(activity: Activity): Boolean = false
    fun showAd(activity: Activity, callback: AdCallback) = showInterstitial(activity, callback)
    fun showInterstitial(activity: Activity, callback: AdCallback) = show(activity, callback)
    fun show(activity: Activity, callback: AdCallback) = showFullAd(activity, callback)
    /**
     * The default still answers the callback, so a caller waiting for a result always gets one.
     */
    fun showFullAd(activity: Activity, callback: AdCallback) = callback.onResult("NA", false)

    // entry ad ready and shown
    fun isInterstitialReady(activity: Activity): Boolean = isReady(activity)
    fun isReady(activity: Activity): Boolean = isBannerReady(activity)
    fun isBannerReady(activity: Activity): Boolean = false
    fun showEntryInterstitial(activity: Activity, callback: AdCallback) = showWithFallback(activity, callback)
    fun showWithFallback(activity: Activity, fallbackCallback: AdCallback) = showEntryAd(activity, fallbackCallback)
    /**
     * As with the full-screen chain, the entry chain's default reports "NA" and false rather than
     * staying silent.
     */
    fun showEntryAd(activity: Activity, callback: AdCallback) = callback.onResult("NA", false)

    // view slots: banner, medium rectangle, native; each a view or null
    suspend fun loadBanner(activity: Activity): Any? = prepareBanner(activity)
    suspend fun prepareBanner(activity: Activity): Any? = null
    suspend fun loadRectangleBanner(activity: Activity): Any? = requestBanner(activity)
    /**
     * Each slot chain ends in null, which callers read as no fill. For example, overriding
     * loadMediumRectangle serves both loadRectangleBanner and requestBanner.
     */
    suspend fun requestBanner(activity: Activity): Any? = loadMediumRectangle(activity)
    suspend fun loadMediumRectangle(activity: Activity): Any? = null
    suspend fun loadNativeAd(activity: Activity): Any? = prepareNative(activity)
    suspend fun prepareNative(activity: Activity): Any? = loadAdaptiveBanner(activity)
    suspend fun loadAdaptiveBanner(activity: Activity): Any? = null
}
