/* Stand-in for firebase-storage's StorageReference as its ListTask reads it (scrambled name): the
 * storage it belongs to and its storage URI. */
package com.google.firebase.storage;

import android.net.Uri;

public class i_2 {
    public final e_2 c;
    private final Uri uri;

    public i_2(e_2 storage, Uri uri) {
        this.c = storage;
        this.uri = uri;
    }

    public Uri b() {
        return uri;
    }
}
