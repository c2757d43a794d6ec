/* Stand-in for media3's SynchronousMediaCodecAdapter: an adapter over a started codec. */
package mediacodec;

import android.media.MediaCodec;

public class SynchronousMediaCodecAdapter implements MediaCodecAdapter {
    public final MediaCodec codec;

    public SynchronousMediaCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}
