/* Stand-in for the AdColony SDK's JSON object (not served here): optString reads a
 * string, empty when absent. */
package com.adcolony.sdk;

import org.json.JSONObject;

public class AdColonyJson {
    public final JSONObject json = new JSONObject();

    public String optString(String key) {
        synchronized (json) {
            return json.optString(key);
        }
    }
}
