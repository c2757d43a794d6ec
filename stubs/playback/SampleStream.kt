/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a media player's sample stream.
 */
package playback

import decoder.InputBuffer
import media.FormatHolder

interface SampleStream {
    fun isReady(): Boolean
    fun readData(sampleStream: FormatHolder, decoderInputBuffer: InputBuffer, i: Int): Int
}
