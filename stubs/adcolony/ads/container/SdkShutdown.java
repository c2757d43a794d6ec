/* Stand-in for the AdColony SDK's deferred shutdown step: execute(delay) waits that long, then
 * shuts the controller down and answers whether it did. */
package ads.container;

import com.google.android.gms.internal.mlkit_vision_mediapipe.q_2;

public final class SdkShutdown {
    private SdkShutdown() {}

    public static Object execute(long delayMillis) {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return q_2.f().shutdown();
    }
}
