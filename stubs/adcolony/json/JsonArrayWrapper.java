/* Stand-in for the AdColony SDK's JSON array (not served here): add appends an object or a value. */
package json;

import ads.container.JsonStore;
import org.json.JSONArray;

public class JsonArrayWrapper {
    public final int kind;
    public final JSONArray array = new JSONArray();

    public JsonArrayWrapper(int kind) {
        this.kind = kind;
    }

    public void add(Object value) {
        synchronized (array) {
            array.put(value instanceof JsonStore ? ((JsonStore) value).json : value);
        }
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
