// Stand-in for Firebase Storage's NetworkRequest and ListNetworkRequest (internal to
// firebase-storage): the response code, body and error of one request.
package requests

import org.json.JSONObject
import java.io.IOException

open class StorageRequest {
    @JvmField var responseCode = 0
    @JvmField var rawResponse: String? = null
    @JvmField var error: IOException? = null

    fun isSuccessful(): Boolean = responseCode in 200..299

    @Throws(org.json.JSONException::class)
    fun getResponseJson(): JSONObject = JSONObject(rawResponse ?: "{}")
}

class ListRequest(@JvmField val storageUri: Any?, @JvmField val app: core.AppHolder, @JvmField val pageToken: String?) : StorageRequest()
