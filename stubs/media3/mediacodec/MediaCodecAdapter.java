/* Stand-in for media3's MediaCodecAdapter (a type only). */
package mediacodec;

public interface MediaCodecAdapter {
}
