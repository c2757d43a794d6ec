/* Stand-in for the Realtime Database's ServerValues helpers (not served here): the server values
 * for a clock, and resolving them in a merge or a node, where there is none to resolve. */
package dbcore;

import java.util.HashMap;
import java.util.Map;

public final class ServerValues {
    private ServerValues() {}

    public static Map<String, Object> generateServerValues(source.ServerClock clock) {
        Map<String, Object> values = new HashMap<>();
        values.put("timestamp", clock.millis());
        return values;
    }

    public static Object resolveDeferredValueMerge(Object merge, Object syncTree, Path path, Map<String, Object> serverValues) {
        // Returns the merge unchanged, where the SDK swaps server-value placeholders for these
        // values.
        return merge;
    }

    public static Object resolveDeferredValueSnapshot(Object node, Object valueProvider, Map<String, Object> serverValues) {
        return node;
    }
}
