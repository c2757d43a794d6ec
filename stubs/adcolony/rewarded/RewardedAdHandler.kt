// Stand-in for the AdMob AdColony adapter's rewarded handler: its AdMob-side callback.
package rewarded

class RewardedAdHandler(@JvmField val callback: adapters.RewardedAdapter.RewardCallback)
