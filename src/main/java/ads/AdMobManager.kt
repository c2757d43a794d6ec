/*
 * Serves Google Mobile Ads content: banners in three sizes loaded on demand through a suspending
 * call, a full interstitial that may only be shown once a configured interval has passed, and an
 * entry interstitial preloaded for the splash screen. The public fields are state shared with the
 * callback classes, which write results back into them. FullAdLoadCallback fills fullAd,
 * InterstitialLoadWrapper mode 0 fills entryAd, and FullScreenCallbackWrapper records the
 * dismissal time, answers adCallback and drops the shown ad. config is lateinit and must be
 * assigned before any load or request.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talvinex.shyari.splash.SplashActivity
import app.ads2.getPreferences
import callbacks.AdCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class AdMobManager : AdProvider {

    lateinit var config: AdUnitIds
     var lastFullAdShownTime: Long = 0L
     var fullAd: InterstitialAd? = null
     var adCallback: AdCallback? = null
     var fullAdReady: Boolean = false
     /**
      * Keeps requestFullAd from starting a second load while one is in flight; FullAdLoadCallback
      * clears it on both success and failure.
      */
     var fullAdRequesting: Boolean = false
     var entryAd: InterstitialAd? = null
     var entryRequestTime: Long = 0L
     var entryAdReady: Boolean = false
    override val adType: Int = 1

    override suspend fun loadBanner(activity: Activity): Any? =
        loadBannerAd(activity.applicationContext, AdSize.LARGE_BANNER)

    override suspend fun loadMediumRectangle(activity: Activity): Any? =
        loadBannerAd(activity.applicationContext, AdSize.MEDIUM_RECTANGLE)

    override suspend fun loadAdaptiveBanner(activity: Activity): Any? {
        val applicationContext = activity.applicationContext
        // The full display width in pixels is divided by density to get dp for the adaptive size;
        // e.g. 1080 px at density 2.75 gives 392.7, which toInt truncates to 392.
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(metrics)
        } else {
            activity.windowManager.defaultDisplay.getMetrics(metrics)
        }
        // Banner width in dp
        val adWidth = (metrics.widthPixels / metrics.density).toInt()
        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity.applicationContext,
            adWidth
        )
        return loadBannerAd(applicationContext, size)
    }

    override fun preloadBanner(activity: Activity) {
        requestFullAd(activity.applicationContext)
    }

    override fun preloadSplash(activity: SplashActivity) {
        requestEntryAd(activity.applicationContext)
    }

    /**
     * The callback is stored before show because the outcome arrives later through
     * FullScreenCallbackWrapper mode 0, which reads adCallback; a missing ad or an unexpired
     * interval reports false at once.
     */
    override fun showFullAd(activity: Activity, callback: AdCallback) {
        this.adCallback = callback
        if (fullAd != null) {
            if (isTimeToShowFullAd(activity)) {
                fullAd!!.show(activity)
            } else {
                adCallback!!.onResult("Admob", false)
                adCallback = null
            }
        } else {
            callback.onResult("Admob", false)
            adCallback = null
        }
    }

    override fun showEntryAd(activity: Activity, callback: AdCallback) {
        if (entryAd != null) {
            entryAd!!.show(activity)
            println("Jamie AdMob entryFullAd showEntryFullAd ${entryAd?.adUnitId}")
            entryAd?.fullScreenContentCallback = FullScreenCallbackWrapper(callback, this)
        } else {
            callback.onResult("Admob", false)
            println("Jamie AdMob entryFullAd is null")
        }
    }

    /**
     * Checks the entry interstitial and starts a load when none is cached; because requestEntryAd
     * clears entryAdReady before its asynchronous load, a call that starts a load returns false.
     */
    override fun isBannerReady(activity: Activity): Boolean {
        val ctx = activity.applicationContext
        if (entryAd == null) requestEntryAd(ctx)
        return entryAdReady
    }

    /**
     * True only when a full ad has loaded and the interval has passed; e.g. with the default 60 s,
     * an ad dismissed 45 s ago gives false.
     */
    override fun isFullAdReady(activity: Activity): Boolean {
        val ctx = activity.applicationContext
        if (fullAd == null) requestFullAd(ctx)
        var ready = false
        if (fullAdReady && isTimeToShowFullAd(ctx)) ready = true
        return ready
    }

    /**
     * Suspends until AdListenerWrapper mode 0 resumes it with the loaded AdView, or with null
     * after a failed load.
     */
    suspend fun loadBannerAd(context: Context, size: AdSize): Any? =
        suspendCancellableCoroutine<AdView?> { cont ->
            val adView = AdView(context)
            adView.setAdSize(size)
            adView.setAdUnitId(config.bannerId)
            val request = AdRequest.Builder().build()
            adView.loadAd(request)
            println("Jamie admob banner requesting")
            adView.setAdListener(AdListenerWrapper(cont, adView, 0))
        }

    fun isTimeToShowFullAd(context: Context): Boolean {
        val pref = getPreferences(context)
        // Whole seconds since the last dismissal are compared with the interval stored under
        // "admob" (default 60); e.g. 59 999 ms elapsed gives 59, so the check fails. A null
        // preferences object throws at the !!.
        val diffSeconds = (System.currentTimeMillis() - lastFullAdShownTime) / 1000
        return diffSeconds >= pref!!.getLong("admob", 60L)
    }

    fun requestEntryAd(context: Context) {
        println("Jamie AdMob requestEntryAd")
        // Readiness reads false from here until InterstitialLoadWrapper mode 0 stores the ad;
        // unlike requestFullAd, every call starts a new load.
        entryAdReady = false
        entryRequestTime = System.currentTimeMillis()
        val request = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            config.entryId,
            request,
            InterstitialLoadWrapper(this, 0)
        )
        println("Jamie requestEntryAd id ${config.entryId}")
    }

    fun requestFullAd(context: Context) {
        // Loads only when no ad is cached and none is in flight, so repeated readiness checks do
        // not stack requests.
        if (fullAd == null && !fullAdRequesting) {
            fullAdRequesting = true
            fullAdReady = false
            val request = AdRequest.Builder().build()
            println("Jamie AdMob InterstitialAd requesting")
            InterstitialAd.load(
                context,
                config.fullId,
                request,
                FullAdLoadCallback(this, context)
            )
            println("Jamie requestFullAd id ${config.fullId}")
        } else {
            println("Jamie AdMob already requesting")
        }
    }
}
