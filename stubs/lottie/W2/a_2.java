/* Stand-in for Lottie's Keyframe under a scrambled name (a type only). */
package W2;

public interface a_2 {
}
