/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a media extractor's seeking parts.
 */
package extractor

interface AdUnitIds {
    fun getDurationUs(state: ExtractorInput?): Long
    fun createClock(): SeekMap
}

interface ExtractorInput

interface SeekMap

class UnseekableMap(val durationUs: Long) : SeekMap
