/* Stand-in for the AdColony SDK's JSON helpers (not served here): each puts one value under a
 * key; arrayOf makes an array of objects. A failed put is ignored and answered false, as the
 * SDK's are. */
package com.adcolony.sdk;

import ads.container.JsonStore;
import json.JsonArrayWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {}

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

    public static boolean putString(AdColonyJson store, String key, String value) {
        return put(store.json, key, value);
    }

    public static boolean putBoolean(JsonStore store, String key, boolean value) {
        return put(store, key, value);
    }

    public static boolean putObject(JsonStore store, String key, JsonStore value) {
        return put(store, key, value.json);
    }

    public static boolean putArray(JsonStore store, String key, JsonArrayWrapper value) {
        return put(store, key, value.array);
    }

    public static JsonArrayWrapper arrayOf(JsonStore[] stores) {
        JsonArrayWrapper array = new JsonArrayWrapper(0);
        for (JsonStore store : stores) array.add(store);
        return array;
    }
}
