/* Stand-in for media3's MediaCodecAdapter.Configuration: codec info (with the codec
 * name), media format, surface and crypto. */
package mediacodec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class MediaCodecAdapterConfiguration {
    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    public MediaCodecAdapterConfiguration(String codecName, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.codecInfo = new CodecInfo(codecName);
        this.mediaFormat = format;
        this.surface = surface;
        this.crypto = crypto;
    }

    /**
     * Holds only the name, where media3's MediaCodecInfo also has MIME type and capabilities.
     */
    public static final class CodecInfo {
        public final String name;

        CodecInfo(String name) {
            this.name = name;
        }
    }
}
