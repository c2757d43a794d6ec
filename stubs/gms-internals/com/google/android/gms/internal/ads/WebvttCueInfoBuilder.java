/* Stand-in for media3's WebvttCueInfoBuilder as the GMA-bundled copy names it (not served here):
 * the cue text and settings; toCueBuilder() gives a cue builder with the text. */
package com.google.android.gms.internal.ads;

public class WebvttCueInfoBuilder {
    public CharSequence text;
    public String settings;

    /**
     * Copies only the text, while media3's builder also sets the cue's position, line, size and
     * alignment.
     */
    public cue.CueBuilder toCueBuilder() {
        cue.CueBuilder builder = new cue.CueBuilder();
        builder.text = text;
        return builder;
    }
}
