/* Stand-in for the AdColony SDK's ODT feature-vector result (not served here): results by name. */
package ads.container;

import java.util.concurrent.ConcurrentHashMap;

public class OmidSession {
    public final ConcurrentHashMap<String, Object> results = new ConcurrentHashMap<>();
}
