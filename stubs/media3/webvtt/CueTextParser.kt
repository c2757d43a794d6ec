// Stand-in for media3's WebvttCueParser: cue settings go into the builder's settings text, and cue
// text loses its markup tags.
package webvtt

import com.google.android.gms.internal.ads.WebvttCueInfoBuilder

object CueTextParser {
    @JvmStatic
    fun parseSettings(settings: String, builder: WebvttCueInfoBuilder) {
        builder.settings = settings
    }

    /**
     * Unlike WebvttCueParser, this leaves entities like &amp; undecoded.
     */
    @JvmStatic
    fun parseText(id: String?, markup: String, styles: List<*>): CharSequence = markup.replace(Regex("<[^>]*>"), "")
}
