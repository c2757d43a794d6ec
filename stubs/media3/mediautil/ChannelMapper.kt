// Stand-in for media3's Util.getAudioTrackChannelConfig: the AudioFormat channel mask for a
// channel count, 0 when there is none.
package mediautil

import android.media.AudioFormat

object ChannelMapper {
    @JvmStatic
    fun getChannelMask(channelCount: Int): Int = when (channelCount) {
        1 -> AudioFormat.CHANNEL_OUT_MONO
        2 -> AudioFormat.CHANNEL_OUT_STEREO
        3 -> AudioFormat.CHANNEL_OUT_STEREO or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        4 -> AudioFormat.CHANNEL_OUT_QUAD
        5 -> AudioFormat.CHANNEL_OUT_QUAD or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        6 -> AudioFormat.CHANNEL_OUT_5POINT1
        7 -> AudioFormat.CHANNEL_OUT_5POINT1 or AudioFormat.CHANNEL_OUT_BACK_CENTER
        8 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        10 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND or AudioFormat.CHANNEL_OUT_TOP_SIDE_LEFT or AudioFormat.CHANNEL_OUT_TOP_SIDE_RIGHT
        12 -> AudioFormat.CHANNEL_OUT_7POINT1POINT4
        else -> 0
    }
}
