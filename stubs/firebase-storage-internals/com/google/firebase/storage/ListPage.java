/* Stand-in for firebase-storage's ListResult as its ListTask builds it: the
 * prefixes, item names and next page token of a list response. */
package com.google.firebase.storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ListPage {
    public final List<String> prefixes = new ArrayList<>();
    public final List<String> items = new ArrayList<>();
    public String pageToken;

    /**
     * Keeps raw prefix strings and item names and ignores storage, while Firebase's ListResult
     * turns each into a StorageReference of that storage.
     */
    public static ListPage fromJson(StorageClient storage, JSONObject json) throws JSONException {
        ListPage result = new ListPage();
        JSONArray prefixes = json.optJSONArray("prefixes");
        if (prefixes != null) {
            for (int i = 0; i < prefixes.length(); i++) {
                result.prefixes.add(prefixes.getString(i));
            }
        }
        JSONArray items = json.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                result.items.add(items.getJSONObject(i).getString("name"));
            }
        }
        result.pageToken = json.optString("nextPageToken", null);
        return result;
    }
}
