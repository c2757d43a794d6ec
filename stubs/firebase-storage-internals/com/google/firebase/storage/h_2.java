/* Stand-in for firebase-storage's StorageException (scrambled name): a failure with the HTTP result
 * code it came with. */
package com.google.firebase.storage;

public class h_2 extends Exception {
    public final int httpResultCode;

    private h_2(Throwable cause, int httpResultCode) {
        super("Storage request failed with HTTP result " + httpResultCode, cause);
        this.httpResultCode = httpResultCode;
    }

    public static h_2 b(Throwable cause, int httpResultCode) {
        return new h_2(cause, httpResultCode);
    }
}
