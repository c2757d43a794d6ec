/* Stand-in for firebase-storage's StorageException: a failure with the HTTP result
 * code it came with. */
package com.google.firebase.storage;

public class StorageException extends Exception {
    public final int httpResultCode;

    private StorageException(Throwable cause, int httpResultCode) {
        super("Storage request failed with HTTP result " + httpResultCode, cause);
        this.httpResultCode = httpResultCode;
    }

    /**
     * Derives no error code from the HTTP code, while Firebase's StorageException does, with 404
     * giving object not found.
     */
    public static StorageException fromExceptionAndHttpCode(Throwable cause, int httpResultCode) {
        return new StorageException(cause, httpResultCode);
    }
}
