/* Stand-in for the AdColony SDK's JSON object under a scrambled name (not served here): s reads a
 * string, empty when absent. */
package I2;

import org.json.JSONObject;

public class d0_2 {
    public final JSONObject json = new JSONObject();

    public String s(String key) {
        synchronized (json) {
            return json.optString(key);
        }
    }
}
