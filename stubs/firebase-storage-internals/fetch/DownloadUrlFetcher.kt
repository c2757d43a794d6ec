// Stand-in for Firebase Storage's NetworkRequest sender (internal to firebase-storage, which is
// not served). Not the SDK: there is no storage server, so a sent request fails with an IOException.
package fetch

import android.content.Context
import requests.StorageRequest
import java.io.IOException

class DownloadUrlFetcher(@JvmField val context: Context, @JvmField val tokenProvider: token.TokenProvider?, @JvmField val timeoutMillis: Long) {
    /**
     * Ignores withToken and tokenProvider, while Firebase's NetworkRequest adds the auth and App
     * Check tokens to a request it sends.
     */
    fun send(request: StorageRequest, withToken: Boolean) {
        request.error = IOException("No storage server to send ${request.javaClass.simpleName} to")
        request.responseCode = -1
    }

    companion object {
        @JvmField
        val sharedState = Any()
    }
}
