/* Stand-in for the Google Mobile Ads SDK's internal ExoPlayer format (not served here): MIME
 * type (zzm), channel count (zzz) and sample rate (zzA). */
package com.google.android.gms.internal.ads;

public class zzaf {
    public final String zzm;
    public final int zzz;
    public final int zzA;

    public zzaf(String mimeType, int channelCount, int sampleRate) {
        this.zzm = mimeType;
        this.zzz = channelCount;
        this.zzA = sampleRate;
    }
}
