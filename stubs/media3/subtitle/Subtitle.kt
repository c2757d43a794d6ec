// Stand-in for media3's subtitle parser interface and its output (cues with a time span).
package subtitle

import mediautil.ValueConsumer

class ParseOptions

class TimedCues(@JvmField val cues: List<Any?>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)

interface CueParser {
    fun parse(bytes: ByteArray, start: Int, limit: Int, options: ParseOptions, consumer: ValueConsumer)
}
