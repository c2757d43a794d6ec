/* Stand-in for Lottie's BaseKeyframeAnimation.KeyframesWrapper (package-private in Lottie). */
package keyframe;

import com.airbnb.lottie.value.Keyframe;

public interface KeyframesWrapper {
    boolean isEmpty();

    boolean isCachedValueEnabled(float progress);

    Keyframe<?> getCurrentKeyframe();

    boolean isValueChanged(float progress);

    float getEndProgress();

    float getStartDelayProgress();
}
