/* Stand-in for the AdColony SDK's ODT event schema (not served here): the schema version and its
 * rules (schemas and rules name the same list), read from the server's JSON. */
package ads.container;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventSchema {
    public final int version;
    public final List<EventRule> schemas = new ArrayList<>();
    public final List<EventRule> rules = schemas;

    public EventSchema(JsonStore json) throws JSONException {
        version = json.getInt("version");
        JSONArray tables = json.json.optJSONArray("tables");
        for (int i = 0; tables != null && i < tables.length(); i++) {
            schemas.add(new EventRule(tables.getJSONObject(i)));
        }
    }
}
