// Stand-in for media3's ProgressiveMediaPeriod parts its release task reads: the sample queues
// (each reset and its DRM session released) and the extractor holder.
package media

import source.StreamReader

class MediaLoader(@JvmField val sampleBuffers: Array<SampleBuffer>) {
    @JvmField
    val extractorHolder = ExtractorHolder()

    class ExtractorHolder {
        @JvmField var second: StreamReader? = null
        @JvmField var third: Any? = null
    }

    class SampleBuffer(@JvmField val handle: Any?) {
        @JvmField var session: Session? = null
        @JvmField var format: Any? = null
        @JvmField var resets = 0

        /**
         * Only counts calls, unlike SampleQueue.reset, which discards queued samples and, if
         * asked, the upstream format.
         */
        fun reset(resetUpstreamFormat: Boolean) {
            resets++
        }
    }

    fun interface Session {
        fun release(handle: Any?)
    }
}
