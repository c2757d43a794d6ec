/*
 * Stand-in for a Google Mobile Ads mediation internal (see com.google.android.gms.ads.StandIn):
 * the app reaches it only through the dead mediation modes of its ad listeners. No ad is shown.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String zzh();
    public abstract List<?> zzk();
    public abstract String zzf();
    public abstract Object zzb();
    public abstract String zzg();
    public abstract String zze();
    public abstract Double zzc();
    public abstract String zzj();
    public abstract String zzi();
    public abstract Object zzd();
    public abstract Object zza();
}
