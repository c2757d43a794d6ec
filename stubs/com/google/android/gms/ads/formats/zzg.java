/*
 * Stand-in for a Google Mobile Ads mediation internal (see com.google.android.gms.ads.StandIn):
 * the app reaches it only through the dead mediation modes of its ad listeners. No ad is shown.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbfy;

public interface zzg {
    void zzb(zzbfy ad, String assetName);
}
