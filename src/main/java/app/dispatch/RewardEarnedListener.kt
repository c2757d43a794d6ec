/*
 * Sets a shared BooleanRef when the ad reports an earned reward, so code holding the same ref can
 * check afterwards whether it was earned.
 */
package app.dispatch

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

/**
 * kind 21: marks the shared flag once the user has earned the reward.
 */
class RewardEarnedListener(private val rewardEarned: Ref.BooleanRef, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        rewardEarned.element = true
    }
}
