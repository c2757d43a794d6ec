/* Stand-in for the AdColony SDK's ODT feature-vector task (not served here): it answers the
 * callback with the number of events stored per table. */
package ads.container;

import java.util.List;
import java.util.Map;

public class FeatureTask implements Runnable {
    public final Object registry;
    public final FeatureCallback callback;
    public final long timestamp;
    public final int kind;

    public FeatureTask(Object registry, FeatureCallback callback, long timestamp, int kind) {
        this.registry = registry;
        this.callback = callback;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public void run() {
        OmidSession session = new OmidSession();
        EventDatabase database = EventDatabase.instance();
        synchronized (database) {
            for (Map.Entry<String, List<android.content.ContentValues>> table : database.tables.entrySet()) {
                session.results.put(table.getKey(), table.getValue().size());
            }
        }
        callback.onResult(session);
    }
}
