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
    public Object database;
    public boolean ready;
    public Object listener;
    public EventSchema schema;

    /** Takes the schema's tables as the ones to keep; the rows stay in memory. */
    public synchronized boolean applySchema(EventSchema schema) {
        this.schema = schema;
        for (EventRule rule : schema.rules) tables.computeIfAbsent(rule.table, t -> new ArrayList<>());
        return true;
    }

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
