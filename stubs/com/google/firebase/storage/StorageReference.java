/*
 * Stand-in for firebase-storage's StorageReference: a path in the content server's folder tree.
 * listAll() reads the server's folder listing and getDownloadUrl() checks that the file is there;
 * both run off the main thread and fail with an IOException when the server answers otherwise than
 * 2xx (a missing folder or file is a 404).
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "storage");
        t.setDaemon(true);
        return t;
    });

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** Slashes at either end and doubled slashes are dropped, as Firebase does. */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<ListResult> listAll() {
        return run(() -> {
            JSONObject listing = new JSONObject(new String(request("GET", "?list"), StandardCharsets.UTF_8));
            return new ListResult(children(listing.getJSONArray("items")));
        });
    }

    /**
     * Firebase returns a download URL that carries an access token from the file's metadata; this
     * stub sends a HEAD request and returns the plain server URL.
     */
    public Task<Uri> getDownloadUrl() {
        return run(() -> {
            request("HEAD", "");
            return Uri.parse(url(""));
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).url("").equals(url(""));
    }

    @Override
    public int hashCode() {
        return url("").hashCode();
    }

    @Override
    public String toString() {
        return url("");
    }

    private List<StorageReference> children(JSONArray names) throws Exception {
        List<StorageReference> list = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) {
            list.add(child(names.getString(i)));
        }
        return list;
    }

    private String url(String query) {
        StringBuilder url = new StringBuilder(storage.baseUrl);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                url.append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20")).append('/');
            }
        }
        if (url.length() > storage.baseUrl.length() && query.isEmpty()) {
            url.setLength(url.length() - 1);
        }
        return url + query;
    }

    private byte[] request(String method, String query) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(query)).openConnection();
        try {
            connection.setRequestMethod(method);
            int code = connection.getResponseCode();
            // A non-2xx answer fails the task with a plain IOException, while Firebase fails with
            // a StorageException that carries an error code, such as object-not-found for a 404.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + getPath());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (!"HEAD".equals(method)) {
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return body.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        NETWORK.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
