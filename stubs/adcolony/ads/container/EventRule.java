/* Stand-in for the AdColony SDK's ODT table rule (not served here): the request types it takes,
 * its table, its columns and its queries. */
package ads.container;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRule extends ColumnSchema {
    public final String table;
    public final String id;
    public final String[] types;
    public final String[] altTypes;
    public final Map queries = new HashMap();

    public EventRule(JSONObject json) throws JSONException {
        table = json.getString("name");
        id = json.optString("id");
        types = strings(json.optJSONArray("event_types"));
        altTypes = strings(json.optJSONArray("request_types"));
        JSONArray cols = json.optJSONArray("columns");
        for (int i = 0; cols != null && i < cols.length(); i++) {
            JSONObject col = cols.getJSONObject(i);
            columns.add(new ColumnField(col.getString("name"), col.optString("type")));
        }
        JSONArray qs = json.optJSONArray("queries");
        for (int i = 0; qs != null && i < qs.length(); i++) {
            JSONObject q = qs.getJSONObject(i);
            queries.put(q.getString("name"), q.getString("sql"));
        }
    }

    private static String[] strings(JSONArray array) throws JSONException {
        if (array == null) return new String[0];
        String[] out = new String[array.length()];
        for (int i = 0; i < out.length; i++) out[i] = array.getString(i);
        return out;
    }
}
