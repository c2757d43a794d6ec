/* Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.StandIn). */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {}
