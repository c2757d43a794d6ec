/* Stand-in for media3's MediaCodecAdapter.Factory (not public in the served media3). */
package mediacodec;

public interface MediaCodecAdapterFactory {
    MediaCodecAdapter createAdapter(MediaCodecAdapterConfiguration configuration) throws java.io.IOException;
}
