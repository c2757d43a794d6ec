/*
 * Handles show, dismiss and show-failure events of full-screen ads and routes each one to the
 * objects that the chosen constructor stored. For the full ad it stamps the dismissal time,
 * answers the manager's pending callback and requests a replacement. For the entry ad it reports
 * straight to the caller's callback. For mediation it forwards open and close to the listener. For
 * rewarded ads it runs onFinished when a reward was earned, resets the view model and starts the
 * next load through RewardedAdManager's shared flags. owner and target are cast per mode without
 * checks.
 */
package ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads2.RewardedAdCallback
import app.ads2.RewardedAdManager
import com.talvinex.shyari.R
import callbacks.AdCallback
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Ref
import viewmodel.AdsViewModel

// mode: 0 = full ad, 1 = entry ad, 2 = mediation interstitial, 3 = rewarded ad.
class FullScreenCallbackWrapper : FullScreenContentCallback {

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) {
        this.mode = 2
        this.owner = adapter
        this.target = listener
    }

    constructor(manager: AdMobManager, context: Context) {
        this.mode = 0
        this.owner = manager
        this.target = context
    }

    constructor(viewModel: AdsViewModel, activity: FragmentActivity) {
        this.mode = 3
        this.owner = viewModel
        this.target = activity
    }

    /**
     * The rewarded share: like mode 3, and once the ad is closed the share goes on if the reward
     * was earned.
     */
    constructor(onFinished: () -> Unit, rewardEarned: Ref.BooleanRef, activity: FragmentActivity) :
        this(ViewModelProvider(activity)[AdsViewModel::class.java], activity) {
        // These are set after delegating so that the shared mode-3 branch sees them; with the
        // plain view-model constructor both stay null, and onFinished is never called.
        this.onFinished = onFinished
        this.rewardEarned = rewardEarned
    }

    constructor(callback: AdCallback, manager: AdMobManager) {
        this.mode = 1
        this.target = callback
        this.owner = manager
    }

    val mode: Int
    val owner: Any
    val target: Any
    private var onFinished: (() -> Unit)? = null
    private var rewardEarned: Ref.BooleanRef? = null

    private fun noOp() {
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {

            0 -> {
                println("Jamie AdMob onAdDismissedFullScreenContent")
                val currentTime = System.currentTimeMillis()
                val manager = owner as AdMobManager
                val context = target as Context
                // The dismissal time, rather than the moment of showing, starts the interval that
                // isTimeToShowFullAd measures.
                manager.lastFullAdShownTime = currentTime
                // The callback is answered and cleared here, so the showFullAd caller gets true
                // once; when no callback is pending, nothing is reported.
                val callback = manager.adCallback
                if (callback != null) {
                    callback.onResult("Admob", true)
                    manager.adCallback = null
                }
                // fullAd must be null first, because requestFullAd only loads when no ad is
                // cached.
                manager.fullAd = null
                manager.requestFullAd(context)
                return
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                val manager = owner as AdMobManager
                val callback = target as AdCallback
                callback.onResult("Admob", true)
                // Dropping entryAd makes the next isBannerReady call start a new load.
                manager.entryAd = null
                println("Jamie AdMob entryFullAd onAdDismissedFullScreenContent")
            }
            2 -> {
                (target as MediationInterstitialListener).onAdClosed(
                    owner as AbstractAdViewAdapter
                )
            }
            else -> {
                println("Jamie Ad was dismissed.")
                // A null rewardEarned, as left by the plain view-model constructor, counts as not
                // earned.
                if (rewardEarned?.element == true) onFinished?.invoke()
                (owner as AdsViewModel).reset()
                // The shared ad and loaded flag are cleared first; since loaded is then false,
                // only a load already in flight can skip the reload below.
                RewardedAdManager.rewardedAd = null
                RewardedAdManager.loaded = false
                val onLoaded = {}
                val context = target as FragmentActivity
                val request = AdRequest.Builder().build()
                // Reload the rewarded ad unless one is already loading or loaded
                if (!RewardedAdManager.loading && !RewardedAdManager.loaded) {
                    // Setting loading before the asynchronous load means a second dismissal in the
                    // meantime will not start another one.
                    RewardedAdManager.loading = true
                    RewardedAdManager.loaded = false
                    RewardedAd.load(
                        context,
                        context.getString(R.string.admob_unit_id),
                        request,
                        RewardedAdCallback(onLoaded)
                    )
                }
                return
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (mode) {

            // A full or entry ad that fails to show reports false and is dropped, so the next
            // check loads a new one. Mode 3 only logs the failure; mode 2 falls through to the
            // empty base method.
            0 -> {
                val manager = owner as AdMobManager
                manager.adCallback?.onResult("Admob", false)
                manager.adCallback = null
                manager.fullAd = null
                // Mode 0 also starts the replacement request straight away, using the context
                // stored at construction.
                manager.requestFullAd(target as Context)
            }
            1 -> {
                (target as AdCallback).onResult("Admob", false)
                (owner as AdMobManager).entryAd = null
            }
            3 -> println("Jamie Ad failed to show.")
            else -> super.onAdFailedToShowFullScreenContent(error)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {

            0 -> println("Jamie AdMob onAdShowedFullScreenContent ")
            1 -> {}
            // Only the mediation mode forwards the open event; the other modes just log it or
            // ignore it.
            2 -> (target as MediationInterstitialListener).onAdOpened(
                owner as AbstractAdViewAdapter
            )
            else -> println("Jamie Ad was shown.")
        }
    }
}
