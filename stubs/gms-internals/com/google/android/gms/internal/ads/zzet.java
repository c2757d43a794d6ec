/* Stand-in for the Google Mobile Ads SDK's internal ExoPlayer Util: zzh is the channel mask for a count. */
package com.google.android.gms.internal.ads;

public final class zzet {
    private zzet() {}

    public static int zzh(int channelCount) {
        return mediautil.ChannelMapper.getChannelMask(channelCount);
    }
}
