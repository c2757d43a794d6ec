package ads.container;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSONObject. Every locked access synchronizes on that object, so stores wrapping the same
 * object share one lock.
 */
public final class JsonStore {
    public final JSONObject json;

    public JsonStore() {
        this.json = new JSONObject();
    }

    /**
     * Keeps the given object itself, so changes made through this store appear in it and the other
     * way round.
     */
    public JsonStore(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    public JsonStore(String str) throws JSONException {
        this.json = new JSONObject(str);
    }

    public JsonStore(HashMap map) {
        this.json = new JSONObject(map);
    }

    /**
     * Locks once for the whole batch; keys that are missing are ignored.
     */
    public final void removeKeys(String[] strArr) {
        synchronized (this.json) {
            for (String str : strArr) {
                this.json.remove(str);
            }
        }
    }

    public final boolean hasKey(String str) {
        synchronized (this.json) {
            Iterator<String> keys = this.json.keys();
            while (keys.hasNext()) {
                if (str.equals(keys.next())) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The child store wraps the nested object itself, so its writes reach this object, but it
     * locks on the nested object rather than this one. A missing or non-object value gives null.
     */
    public final JsonStore getObjectOrNull(String str) {
        JsonStore store;
        synchronized (this.json) {
            JSONObject optJSONObject = this.json.optJSONObject(str);
            store = optJSONObject != null ? new JsonStore(optJSONObject) : null;
        }
        return store;
    }

    public final Object getValue(String str) {
        Object obj;
        synchronized (this.json) {
            // A missing key and an explicit JSON null both give null.
            obj = this.json.isNull(str) ? null : this.json.opt(str);
        }
        return obj;
    }

    /**
     * Numbers and numeric strings are converted; anything else gives the fallback.
     */
    public final int getIntOr(String key, int fallback) {
        synchronized (this.json) {
            return this.json.optInt(key, fallback);
        }
    }

    /**
     * An existing key, even one holding JSON null, is left untouched and false is returned. Note
     * that the value comes before the key.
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

    public final String getString(String str) throws JSONException {
        String string;
        synchronized (this.json) {
            string = this.json.getString(str);
        }
        return string;
    }

    public final int getInt(String str) throws JSONException {
        int i;
        synchronized (this.json) {
            i = this.json.getInt(str);
        }
        return i;
    }

    public final void putInt(String str, int i) throws JSONException {
        synchronized (this.json) {
            this.json.put(str, i);
        }
    }

    public final boolean isEmpty() {
        return this.json.length() == 0;
    }

    /**
     * Like getObjectOrNull, but a missing or non-object value gives a fresh empty store that is
     * not linked to this object.
     */
    public final JsonStore getObject(String str) {
        JsonStore store;
        synchronized (this.json) {
            JSONObject optJSONObject = this.json.optJSONObject(str);
            if (optJSONObject != null) {
                store = new JsonStore(optJSONObject);
            } else {
                store = new JsonStore();
            }
        }
        return store;
    }

    /**
     * A missing value reads as false.
     */
    public final boolean getBoolean(String str) {
        boolean optBoolean;
        synchronized (this.json) {
            optBoolean = this.json.optBoolean(str);
        }
        return optBoolean;
    }

    public final Integer getIntOrNull(String str) {
        try {
            Integer valueOf;
            synchronized (this.json) {
                // getInt throws for missing or non-numeric values, and the catch below turns that
                // into null.
                valueOf = Integer.valueOf(this.json.getInt(str));
            }
            return valueOf;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A missing or non-numeric value reads as 0.
     */
    public final int getIntOrZero(String str) {
        int optInt;
        synchronized (this.json) {
            optInt = this.json.optInt(str);
        }
        return optInt;
    }

    public final jsonutil.JsonArrayWrapper getArray(String str) throws JSONException {
        jsonutil.JsonArrayWrapper wrapper;
        synchronized (this.json) {
            wrapper = new jsonutil.JsonArrayWrapper(this.json.getJSONArray(str));
        }
        return wrapper;
    }

    public final void putString(String str, String str2) throws JSONException {
        synchronized (this.json) {
            this.json.put(str, str2);
        }
    }

    /**
     * A missing or non-array value gives null, whereas getArray throws.
     */
    public final jsonutil.JsonArrayWrapper getArrayOrNull(String str) {
        JSONArray optJSONArray;
        synchronized (this.json) {
            optJSONArray = this.json.optJSONArray(str);
        }
        if (optJSONArray != null) {
            return new jsonutil.JsonArrayWrapper(optJSONArray);
        }
        return null;
    }

    /**
     * A missing key gives an empty string, not null.
     */
    public final String optString(String str) {
        String optString;
        synchronized (this.json) {
            optString = this.json.optString(str);
        }
        return optString;
    }

    /**
     * Every value is stored as a string, so nested objects and arrays become their JSON text.
     */
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        synchronized (this.json) {
            Iterator<String> keys = this.json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // optString takes the lock this thread already holds; Java monitors are reentrant.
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
