/* Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.StandIn): an internal
 * task, zza runs it. */
package com.google.android.gms.ads.internal.util;

public class zzb {
    private final Runnable task;

    public zzb(Runnable task) {
        this.task = task;
    }

    public void zza() {
        task.run();
    }
}
