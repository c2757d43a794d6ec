/* Stand-in for media3's SynchronousMediaCodecAdapter: an adapter over a started codec. */
package A2;

import android.media.MediaCodec;

public class t_2 implements E0.l_2 {
    public final MediaCodec codec;

    public t_2(MediaCodec codec) {
        this.codec = codec;
    }
}
