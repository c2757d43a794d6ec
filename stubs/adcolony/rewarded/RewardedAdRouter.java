/* Stand-in for the AdMob AdColony adapter's rewarded router: renderers by zone id. */
package rewarded;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdRouter {
    public static final Map<String, RewardedAdEntry> renderers = new HashMap<>();

    public static RewardedAdEntry findRenderer(String zoneId) {
        return renderers.get(zoneId);
    }
}
