/*
 * Wraps an org.json JSONObject so that each read and write runs inside a lock on that object, and
 * gives lookups that return defaults, null or an empty store in place of throwing. Stores made by
 * getObject and getObjectOrNull wrap the nested JSONObject itself, so parent and child stores
 * change the same data. Two stores over one object also share one lock. Only the typed getters
 * that use get* (getString, getInt, getArray) throw on a missing or mistyped key.
 */
package ads.container;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStore {
    public final JSONObject json;

    public JsonStore() {
        this.json = new JSONObject();
    }

    /**
     * Wraps the given object as is, so later writes through this store show up in every other
     * holder of that object.
     */
    public JsonStore(JSONObject json) {
        this.json = json;
    }

    public JsonStore(String text) throws JSONException {
        this.json = new JSONObject(text);
    }

    public JsonStore(HashMap map) {
        this.json = new JSONObject(map);
    }

    /**
     * A key that is not present is skipped without error.
     */
    public final void removeKeys(String[] keys) {
        synchronized (this.json) {
            for (String key : keys) {
                this.json.remove(key);
            }
        }
    }

    /**
     * Walks the key iterator and compares with equals, so a null key throws NullPointerException,
     * and a key mapped to JSON null still counts as present.
     */
    public final boolean hasKey(String key) {
        synchronized (this.json) {
            Iterator<String> keys = this.json.keys();
            while (keys.hasNext()) {
                if (key.equals(keys.next())) {
                    return true;
                }
            }
            return false;
        }
    }

    public final JsonStore getObjectOrNull(String key) {
        JsonStore store;
        synchronized (this.json) {
            JSONObject optJSONObject = this.json.optJSONObject(key);
            store = optJSONObject != null ? new JsonStore(optJSONObject) : null;
        }
        return store;
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so either case returns
     * null and callers cannot tell them apart.
     */
    public final Object getValue(String key) {
        Object value;
        synchronized (this.json) {
            value = this.json.isNull(key) ? null : this.json.opt(key);
        }
        return value;
    }

    /**
     * Missing keys and values that cannot be coerced to an int both yield the fallback. For
     * example, a value of "abc" with fallback 7 returns 7.
     */
    public final int getIntOr(String key, int fallback) {
        synchronized (this.json) {
            return this.json.optInt(key, fallback);
        }
    }

    /**
     * An existing key is never overwritten, even when its value is JSON null. The return value
     * tells whether this call wrote the value.
     */
    public final boolean putIfAbsent(int value, String key) throws JSONException {
        synchronized (this.json) {
            if (this.json.has(key)) {
                return false;
            }
            this.json.put(key, value);
            return true;
        }
    }

    public final String getString(String key) throws JSONException {
        String string;
        synchronized (this.json) {
            string = this.json.getString(key);
        }
        return string;
    }

    public final int getInt(String key) throws JSONException {
        int i;
        synchronized (this.json) {
            i = this.json.getInt(key);
        }
        return i;
    }

    public final void putInt(String key, int value) throws JSONException {
        synchronized (this.json) {
            this.json.put(key, value);
        }
    }

    /**
     * Reads the length without taking the lock, unlike the other members.
     */
    public final boolean isEmpty() {
        return this.json.length() == 0;
    }

    /**
     * When the key is missing or not an object, it returns a new empty store that is not attached
     * to this one, so writes to it never reach this JSON.
     */
    public final JsonStore getObject(String key) {
        JsonStore store;
        synchronized (this.json) {
            JSONObject optJSONObject = this.json.optJSONObject(key);
            if (optJSONObject != null) {
                store = new JsonStore(optJSONObject);
            } else {
                store = new JsonStore();
            }
        }
        return store;
    }

    /**
     * A missing or non-boolean value reads as false.
     */
    public final boolean getBoolean(String key) {
        boolean optBoolean;
        synchronized (this.json) {
            optBoolean = this.json.optBoolean(key);
        }
        return optBoolean;
    }

    /**
     * A missing key or a value that getInt cannot coerce returns null, so callers can tell
     * "absent" from a stored 0, which getIntOrZero cannot do.
     */
    public final Integer getIntOrNull(String key) {
        try {
            Integer valueOf;
            synchronized (this.json) {
                valueOf = Integer.valueOf(this.json.getInt(key));
            }
            return valueOf;
        } catch (JSONException e) {
            return null;
        }
    }

    public final int getIntOrZero(String key) {
        int optInt;
        synchronized (this.json) {
            optInt = this.json.optInt(key);
        }
        return optInt;
    }

    public final jsonutil.JsonArrayWrapper getArray(String key) throws JSONException {
        jsonutil.JsonArrayWrapper wrapper;
        synchronized (this.json) {
            wrapper = new jsonutil.JsonArrayWrapper(this.json.getJSONArray(key));
        }
        return wrapper;
    }

    public final void putString(String key, String value) throws JSONException {
        synchronized (this.json) {
            this.json.put(key, value);
        }
    }

    /**
     * Only the lookup runs under the lock. The wrapper holds the same JSONArray, so changes made
     * through it reach this JSON.
     */
    public final jsonutil.JsonArrayWrapper getArrayOrNull(String key) {
        JSONArray optJSONArray;
        synchronized (this.json) {
            optJSONArray = this.json.optJSONArray(key);
        }
        if (optJSONArray != null) {
            return new jsonutil.JsonArrayWrapper(optJSONArray);
        }
        return null;
    }

    /**
     * A missing key returns the empty string instead of throwing.
     */
    public final String optString(String key) {
        String optString;
        synchronized (this.json) {
            optString = this.json.optString(key);
        }
        return optString;
    }

    /**
     * Every value goes through optString, so numbers, booleans and nested objects or arrays all
     * become their string or JSON text. For example, {"a":1,"b":{"c":true}} maps to a="1" and
     * b="{\"c\":true}". The nested optString call locks the same monitor again, which Java's
     * reentrant locks allow.
     */
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        synchronized (this.json) {
            Iterator<String> keys = this.json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, optString(next));
            }
        }
        return hashMap;
    }

    @Override
    public final String toString() {
        String jSONObject;
        synchronized (this.json) {
            jSONObject = this.json.toString();
        }
        return jSONObject;
    }

    public final void removeKey(String key) {
        synchronized (this.json) {
            this.json.remove(key);
        }
    }
}
