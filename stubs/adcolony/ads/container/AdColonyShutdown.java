/* Stand-in for the AdColony SDK (not served here): the SDK switch: disable() turns the controller off; parseMessage reads a message's JSON. */
package ads.container;

import com.google.android.gms.internal.mlkit_vision_mediapipe.q_2;
import org.json.JSONException;

public final class AdColonyShutdown {
    private AdColonyShutdown() {}

    public static void shutdown() {
        q_2.f().shutdown();
    }

    public static void disable() {
        q_2.f().shutdown();
    }

    public static AdMessage parseMessage(String text) {
        try {
            return new AdMessage(new JsonStore(text));
        } catch (JSONException e) {
            return new AdMessage(new JsonStore());
        }
    }
}
