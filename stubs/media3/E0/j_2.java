/* Stand-in for media3's MediaCodecAdapter.Configuration: codec info (a, whose a is the codec
 * name), media format (b), surface (d) and crypto (e). */
package E0;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class j_2 {
    public final CodecInfo a;
    public final MediaFormat b;
    public final Surface d;
    public final MediaCrypto e;

    public j_2(String codecName, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.a = new CodecInfo(codecName);
        this.b = format;
        this.d = surface;
        this.e = crypto;
    }

    public static final class CodecInfo {
        public final String a;

        CodecInfo(String name) {
            this.a = name;
        }
    }
}
