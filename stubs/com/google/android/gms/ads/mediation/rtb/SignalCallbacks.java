/* Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.StandIn): an RTB adapter's signal callbacks. */
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError error);
}
