/* Stand-in for firebase-storage's StorageReference as its ListTask reads it: the
 * storage it belongs to and its storage URI. */
package com.google.firebase.storage;

import android.net.Uri;

public class StorageLocation {
    public final StorageClient storage;
    private final Uri uri;

    public StorageLocation(StorageClient storage, Uri uri) {
        this.storage = storage;
        this.uri = uri;
    }

    public Uri getStorageUri() {
        return uri;
    }
}
