/* Stand-in for the AdColony SDK's JSON helpers: g puts a string, k a boolean. Failures to put are ignored, as the SDK's are. */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import ads.container.JsonStore;
import org.json.JSONException;

public final class F_2 {
    private F_2() {}

    public static boolean g(JsonStore store, String key, String value) {
        try {
            store.putString(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean k(JsonStore store, String key, boolean value) {
        try {
            synchronized (store.json) {
                store.json.put(key, value);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
