/* Stand-in for media3's MediaCodecAdapter (a type only). */
package E0;

public interface l_2 {
}
