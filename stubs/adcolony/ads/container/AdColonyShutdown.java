/* Stand-in for the AdColony SDK (not served here): the SDK switch: disable() turns the controller off; parseMessage reads a message's JSON. */
package ads.container;

import com.adcolony.sdk.AdColonySdk;
import org.json.JSONException;

public final class AdColonyShutdown {
    private AdColonyShutdown() {}

    public static void shutdown() {
        AdColonySdk.controller().shutdown();
    }

    public static void disable() {
        AdColonySdk.controller().shutdown();
    }

    public static AdMessage parseMessage(String text) {
        try {
            return new AdMessage(new JsonStore(text));
        } catch (JSONException e) {
            return new AdMessage(new JsonStore());
        }
    }
}
