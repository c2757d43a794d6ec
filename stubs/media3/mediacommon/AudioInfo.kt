// Stand-in for media3's audio attribute and format holders (internal names differ in the served
// media3): the platform AudioAttributes, and a format's MIME type, channel count and sample rate.
package mediacommon

import android.media.AudioAttributes

class AudioAttributesHolder(private val attributes: AudioAttributes) {
    class Platform(@JvmField val attributes: AudioAttributes)

    fun platformAttributes(): Platform = Platform(attributes)
}

class AudioFormatInfo(@JvmField val mimeType: String?, @JvmField val channelCount: Int, @JvmField val sampleRate: Int)
