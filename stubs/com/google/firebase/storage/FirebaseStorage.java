/*
 * Stand-in for firebase-storage's FirebaseStorage (not served here): the bucket is the content
 * server named by the system property content.url (default https://storage.example/).
 */
package com.google.firebase.storage;

public class FirebaseStorage {
    final String baseUrl;

    private FirebaseStorage(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Makes a new instance on each call, while Firebase shares one instance per app.
     */
    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(System.getProperty("content.url", "https://storage.example/"));
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
