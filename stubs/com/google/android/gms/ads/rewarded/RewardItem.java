/* Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.StandIn). */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}
