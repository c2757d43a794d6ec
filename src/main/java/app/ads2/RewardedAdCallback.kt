/*
 * Records a rewarded ad load's outcome in RewardedAdManager's shared state. Either outcome clears
 * loading. A failure clears loaded and the stored ad, while a success sets loaded and stores the
 * ad.
 */
package app.ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdCallback(@Suppress("UNUSED_PARAMETER") loader: RewardedAdLoader) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        RewardedAdManager.loading = false
        RewardedAdManager.loaded = false
        println("Robin ${adError.message}")
        RewardedAdManager.rewardedAd = null
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        RewardedAdManager.loading = false
        RewardedAdManager.loaded = true
        println("Robin Ad was loaded.")
        RewardedAdManager.rewardedAd = rewardedAd
    }
}
