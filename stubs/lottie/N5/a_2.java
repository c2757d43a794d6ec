/* Stand-in for Lottie's BaseKeyframeAnimation.KeyframesWrapper under a scrambled name. */
package N5;

public interface a_2 {
    boolean isEmpty();

    boolean f(float progress);

    W2.a_2 g();

    boolean h(float progress);

    float k();

    float m();
}
