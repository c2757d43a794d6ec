/* Stand-in for firebase-storage's FirebaseStorage as its ListTask reads it (scrambled name): the app,
 * the auth token provider and the App Check token provider. */
package com.google.firebase.storage;

public class e_2 {
    public final core.AppHolder a;
    public final provider.WeakProvider b;
    public final provider.WeakProvider c;

    public e_2(core.AppHolder app, provider.WeakProvider authProvider, provider.WeakProvider appCheckProvider) {
        this.a = app;
        this.b = authProvider;
        this.c = appCheckProvider;
    }
}
