/* Stand-in for the AdColony SDK's JSON helpers (not served here): g puts a string, j an int,
 * k a boolean, f an object, h an array; c makes an array of objects. A failed put is ignored and
 * answered false, as the SDK's are. */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import ads.container.JsonStore;
import json.JsonArrayWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public final class F_2 {
    private F_2() {}

    private static boolean put(JsonStore store, String key, Object value) {
        return put(store.json, key, value);
    }

    private static boolean put(JSONObject json, String key, Object value) {
        try {
            synchronized (json) {
                json.put(key, value);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean g(JsonStore store, String key, String value) {
        return put(store, key, value);
    }

    public static boolean g(I2.d0_2 store, String key, String value) {
        return put(store.json, key, value);
    }

    public static boolean j(int value, JsonStore store, String key) {
        return put(store, key, value);
    }

    public static boolean k(JsonStore store, String key, boolean value) {
        return put(store, key, value);
    }

    public static boolean f(JsonStore store, String key, JsonStore value) {
        return put(store, key, value.json);
    }

    public static boolean h(JsonStore store, String key, JsonArrayWrapper value) {
        return put(store, key, value.array);
    }

    public static JsonArrayWrapper c(JsonStore[] stores) {
        JsonArrayWrapper array = new JsonArrayWrapper(0);
        for (JsonStore store : stores) array.add(store);
        return array;
    }
}
