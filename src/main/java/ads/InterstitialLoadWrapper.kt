/*
 * Receives interstitial load results and writes them into whichever owner the mode names. For the
 * entry ad it stores the ad, marks it ready and logs how long the load took. For the app-open,
 * rewarded and interstitial holders it notifies the holder's callback, attaches the holder's
 * full-screen callback, stores the ad in the holder and then notifies the optional listener.
 * Failures clear the entry-ad fields or pass the error code and text to the holder's callback.
 */
package ads

import appopen.AppOpenAdHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import rewarded.RewardedAdHolder
import util.LogText
import interstitial.InterstitialAdHolder

// mode selects the owner type: 0 = AdMobManager entry ad, 1/2/other = ad holders.
class InterstitialLoadWrapper : InterstitialAdLoadCallback {

    /**
     * owner is declared Any because each branch casts it to a different type; an owner that does
     * not match mode throws ClassCastException at the first result.
     */
    val owner: Any
    val mode: Int

    constructor(owner: Any, mode: Int) : super() {
        this.mode = mode
        this.owner = owner
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (mode) {

            0 -> {
                super.onAdLoaded(ad)
                val currentTime = System.currentTimeMillis()
                // Milliseconds since requestEntryAd stamped entryRequestTime; e.g. a request at 10
                // 000 and a result at 12 500 log 2 500. The cast smart-casts the val owner, so the
                // next lines use manager fields directly.
                val diff = currentTime - (owner as AdMobManager).entryRequestTime
                println(LogText.format(diff, "Jamie entry interval "))
                owner.entryAd = ad
                owner.entryAdReady = true
                println("Jamie AdMob entryFullAd onAdLoaded id ${ad.adUnitId}")

            }
            1 -> {
                super.onAdLoaded(ad)
                (owner as AppOpenAdHolder).callback.onAdLoaded()
                // The full-screen callback is attached before the ad is stored in the holder, so
                // the ad already carries it by the time holder.ad exposes it.
                ad.fullScreenContentCallback = owner.fullScreenCallback
                owner.holder.ad = ad
                owner.listener?.onAdLoaded()
            }
            2 -> {
                super.onAdLoaded(ad)
                (owner as RewardedAdHolder).callback.onAdLoaded()
                ad.fullScreenContentCallback = owner.fullScreenCallback
                owner.holder.ad = ad
                owner.listener?.onAdLoaded()
            }
            else -> {
                super.onAdLoaded(ad)
                (owner as InterstitialAdHolder).callback.onAdLoaded()
                ad.fullScreenContentCallback = owner.fullScreenCallback
                owner.holder.ad = ad
                owner.listener?.onAdLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when(mode) {

            0 -> {
                super.onAdFailedToLoad(error)
                (owner as AdMobManager).entryAdReady = false
                // Clearing entryAd lets the next isBannerReady call start another load.
                owner.entryAd = null
                println("Jamie AdMob entryFullAd onAdFailedToLoad")

            }
            1 -> {
                super.onAdFailedToLoad(error)
                (owner as AppOpenAdHolder).callback.onAdFailedToLoad(error.code, error.toString())
            }
            2 -> {
                super.onAdFailedToLoad(error)
                (owner as RewardedAdHolder).callback.onAdFailedToLoad(error.code, error.toString())
            }
            else -> {
                super.onAdFailedToLoad(error)
                (owner as InterstitialAdHolder).callback.onAdFailedToLoad(error.code, error.toString())
            }
        }
    }
}
