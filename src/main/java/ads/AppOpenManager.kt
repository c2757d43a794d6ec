/*
 * Tracks the latest started or resumed activity through activity callbacks and watches the process
 * lifecycle for ON_START. On each start outside SplashActivity and HomeActivity, it shows the
 * cached app-open ad if none is showing and the ad is under 4 hours old; otherwise it calls
 * fetchAd. FullScreenCallback with kind 0 sets isShowingAd and, on dismissal, clears the ad and
 * fetches again. AppOpenLoadCallback fills appOpenAd and loadTime.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdsHandler
import app.startup.BaseApplication
import app.ads2.getPreferences
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talvinex.shyari.HomeActivity
import com.talvinex.shyari.R
import com.talvinex.shyari.splash.SplashActivity
import java.util.Date

/** Loads app-open ads and shows one when the app comes back to the foreground. */
class AppOpenManager(private val appContext: BaseApplication) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * Epoch millis of the last successful load; it means something only while appOpenAd is
     * non-null.
     */
    var loadTime: Long = 0
    var isShowingAd = false

    init {
        appContext.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * An ad loaded 3 hours 59 minutes ago is kept. At exactly 4 hours the strict comparison fails
     * and a new load starts.
     */
    fun fetchAd() {
        // A cached ad younger than 4 hours is kept.
        if (appOpenAd != null && (Date().time - loadTime) < (4 * DateUtils.HOUR_IN_MILLIS)) {
            return
        }
        loadCallback = AppOpenLoadCallback(this)
        val request = AdRequest.Builder().build()
        // The ad unit id comes from the Admob entry of the stored placement config. A missing
        // preference, a null parse result, or an empty or absent appopen field falls back to the
        // string resource.
        val adId = AdsHandler.parseProviderConfig(
            getPreferences(appContext).getString("placement", null),
            "Admob"
        )?.optString("appopen")
            ?.takeIf { it.isNotEmpty() }
            ?: appContext.getString(R.string.admob_open_ad_id)
        AppOpenAd.load(appContext, adId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    /**
     * Cleared whichever activity is destroyed; the next start or resume sets it again.
     */
    override fun onActivityDestroyed(activity: Activity) {

        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {

        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        // The empty branch means these two screens neither show nor fetch an ad.
        if (currentActivity is SplashActivity || currentActivity is HomeActivity) {
        } else {
            if (!isShowingAd && appOpenAd != null && (Date().time - loadTime) < (4 * DateUtils.HOUR_IN_MILLIS)) {
                Log.d("AppOpenManager", "Will show ad.")

                val fullScreenContentCallback: FullScreenContentCallback =
                    FullScreenCallback(this, 0)

                appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
                // With no current activity, the callback is attached but nothing is shown, and
                // isShowingAd stays false.
                currentActivity?.let { appOpenAd!!.show(it) }
            } else {
                Log.d("AppOpenManager", "Can not show ad.")
                fetchAd()
            }
        }
        Log.d("AppOpenManager", "onStart")
    }

}
