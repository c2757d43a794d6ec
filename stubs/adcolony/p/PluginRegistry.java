/* Stand-in for the AdColony SDK's session registry: ad holders (f) and sessions (i, also named sessions). */
package p;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginRegistry {
    public final ConcurrentHashMap<String, Object> f = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> i = new ConcurrentHashMap<>();
    public final Map<String, Object> sessions = i;
}
