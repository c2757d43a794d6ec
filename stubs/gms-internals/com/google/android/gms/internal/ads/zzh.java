/* Stand-in for the Google Mobile Ads SDK's internal ExoPlayer audio attributes: zza() gives the
 * platform holder, whose zza is the AudioAttributes. */
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public class zzh {
    public final AudioAttributes zza;

    public zzh(AudioAttributes attributes) {
        this.zza = attributes;
    }

    public zzh zza() {
        return this;
    }
}
