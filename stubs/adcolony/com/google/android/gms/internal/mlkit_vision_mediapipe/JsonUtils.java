/* Stand-in for the AdColony SDK's JSON helpers as AdContainerView calls them. */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import ads.container.JsonStore;
import org.json.JSONException;

public final class JsonUtils {
    private JsonUtils() {}

    public static boolean putInt(int value, JsonStore store, String key) {
        try {
            store.putInt(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean putString(JsonStore store, String key, String value) {
        try {
            store.putString(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
