/* Stand-in for the AdColony SDK's JSON array (not served here): add appends an object. */
package json;

import ads.container.JsonStore;
import org.json.JSONArray;

public class JsonArrayWrapper {
    public final int kind;
    public final JSONArray array = new JSONArray();

    public JsonArrayWrapper(int kind) {
        this.kind = kind;
    }

    public void add(JsonStore store) {
        synchronized (array) {
            array.put(store.json);
        }
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
