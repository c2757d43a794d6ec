// Stand-in for a mediation adapter's rewarded pieces (AdColony/AdMob adapters): the loaded ad,
// and the adapter whose callback hears of an earned reward.
package adapters

interface LoadedAd

class RewardedAdapter(@JvmField val callback: RewardCallback) {
    fun interface RewardCallback {
        fun onUserEarnedReward()
    }
}
