/* Stand-in for the AdColony SDK (not served here): the registry of module ids and the next message id. */
package ads.container;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    public int nextMessageId = 1;
    public final Map<Integer, Object> modules = new HashMap<>();

    public void removeModule(int id) {
        modules.remove(id);
    }
}
