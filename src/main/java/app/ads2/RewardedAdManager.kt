package app.ads2

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdsHandler
import callbacks.AdCallback
import android.view.View
import com.talvinex.shyari.R
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RewardedAdManager {

    var enabled = true
    var callCount = 0
    var callLimit = 0
    var ready = true
    var showCount = 0
    var lastShownTime: Long = 0
    var loading = false
    val isLoading get() = loading
    var loaded = false
    var rewardedAd: RewardedAd? = null

    fun showRewardedAd(activity: FragmentActivity, onAdDismissed: AdCallback) {
        if (enabled) {
            // Every call counts toward callLimit. With the default limit of 0, the first call
            // already qualifies.
            callCount++
            if (callCount >= callLimit) {
                val prefs = getPreferences(activity.applicationContext)
                // This is in seconds, to match the stored "entry" value. lastShownTime is used
                // when nothing is stored.
                val currentTime = System.currentTimeMillis() / 1000
                // the ad is shown only once the stored "entry" time (in seconds) has passed
                val nextShowTime = prefs.getLong("entry", lastShownTime)
                if (currentTime >= nextShowTime) {
                    // Returning here keeps the fallback result below from also being reported.
                    // Once an ad has shown, the next one waits for the "all" interval: "entry"
                    // holds the first second it may show again.
                    AdsHandler.showAd(activity) { message, rewarded ->
                        if (rewarded) prefs.edit().putLong("entry", currentTime + prefs.getLong("all", 30L)).apply()
                        onAdDismissed.onResult(message, rewarded)
                    }
                    return
                }
            }
            // Reached when the call count or the stored time is not yet reached. It is always
            // reported as not rewarded.
            onAdDismissed.onResult("Time up", false)
        } else {
            // When disabled, the result is reported immediately as "0", not rewarded.
            onAdDismissed.onResult("0", false)
        }
    }


    /** The rewarded gate before a step: the step runs with whether an ad was shown. */
    fun runWithAd(activity: FragmentActivity, action: (Boolean) -> Unit) =
        showRewardedAd(activity) { _, shown -> action(shown) }

    fun showAdInLayout(activity: Activity, linearLayout: LinearLayout) {
        if (enabled) {
            val ad = AdsHandler.loadedAd
            // Nothing is shown unless AdsHandler already holds a loaded ad.
            if (ad != null) {
                linearLayout.removeAllViews()
                val layoutParams = linearLayout.layoutParams
                layoutParams.width = linearLayout.context.resources.getDimension(R.dimen.ad_layout_width).toInt()
                layoutParams.height = linearLayout.context.resources.getDimension(R.dimen.ad_layout_height).toInt()
                linearLayout.layoutParams = layoutParams
                // The view work runs on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    AdsHandler.displayAd(ad, activity, linearLayout)
                }
            }
            return
        }
        linearLayout.visibility = View.GONE
    }

}
