/* Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.StandIn): a mediation adapter's rewarded-ad callback. */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onVideoComplete();

    void onUserEarnedReward(RewardItem reward);
}
