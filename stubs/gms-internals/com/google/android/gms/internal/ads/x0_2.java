/* Stand-in for media3's WebvttCueInfoBuilder as the GMA-bundled copy names it (not served here):
 * the cue text (c) and settings; a() gives a cue builder with the text. */
package com.google.android.gms.internal.ads;

public class x0_2 {
    public CharSequence c;
    public String settings;

    public cue.CueBuilder a() {
        cue.CueBuilder builder = new cue.CueBuilder();
        builder.text = c;
        return builder;
    }
}
