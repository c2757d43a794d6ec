/*
 * Stand-in for a Google Mobile Ads mediation internal (see com.google.android.gms.ads.StandIn):
 * the app reaches it only through the dead mediation modes of its ad listeners. No ad is shown.
 */
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbfy;

public interface MediationNativeListener {
    void onAdClicked(AbstractAdViewAdapter adapter);
    void onAdClosed(AbstractAdViewAdapter adapter);
    void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError error);
    void onAdImpression(AbstractAdViewAdapter adapter);
    void onAdOpened(AbstractAdViewAdapter adapter);
    void onAdLoaded(AbstractAdViewAdapter adapter, UnifiedNativeAdMapper mapper);
    void zze(AbstractAdViewAdapter adapter, zzbfy ad, String assetName);
    void zzd(AbstractAdViewAdapter adapter, zzbfy ad);
}
