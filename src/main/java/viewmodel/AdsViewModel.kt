/*
 * Keeps a reward flag across configuration changes as a plain field that no one can observe.
 */
package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The rewarded-ad share flow's state on a screen: whether the reward was earned.
 */
class AdsViewModel : ViewModel() {
    var rewardEarned = false

    fun reset() {
        rewardEarned = false
    }
}
