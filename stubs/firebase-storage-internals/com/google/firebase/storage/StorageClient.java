/* Stand-in for firebase-storage's FirebaseStorage as its ListTask reads it: the app,
 * the auth token provider and the App Check token provider. */
package com.google.firebase.storage;

public class StorageClient {
    public final core.AppHolder app;
    public final provider.WeakProvider authProvider;
    public final provider.WeakProvider appCheckProvider;

    public StorageClient(core.AppHolder app, provider.WeakProvider authProvider, provider.WeakProvider appCheckProvider) {
        this.app = app;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
    }
}
