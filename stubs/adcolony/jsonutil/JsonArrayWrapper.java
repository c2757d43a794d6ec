/* Stand-in for the AdColony SDK's JSON array wrapper. */
package jsonutil;

import org.json.JSONArray;

public class JsonArrayWrapper {
    public final JSONArray array;

    public JsonArrayWrapper(JSONArray array) {
        this.array = array;
    }
}
