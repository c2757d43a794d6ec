/* Stand-in for the AdColony SDK's ODT event store (not served here): rows inserted per table,
 * kept in memory; update records the rule the last row went through. */
package ads.container;

import android.content.ContentValues;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDatabase {
    private static final EventDatabase INSTANCE = new EventDatabase();
    public final Map<String, List<ContentValues>> tables = new HashMap<>();
    public EventRule lastRule;

    public static EventDatabase instance() {
        return INSTANCE;
    }

    public synchronized void insert(String table, ContentValues values) {
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(values);
    }

    public synchronized void update(EventRule rule, ContentValues values) {
        lastRule = rule;
    }
}
