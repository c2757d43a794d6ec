/* Stand-in for media3's MediaCodecAdapter.Factory under a scrambled name (not public in the served media3). */
package E0;

public interface k {
    l_2 i(j_2 configuration) throws java.io.IOException;
}
