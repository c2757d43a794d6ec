/*
 * Handles a take-picture result: the callback receives the Uri given up front, and only when the
 * result is true.
 */
package app.dispatch

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * kind 6: when the camera has written the photo, hands its Uri to the callback.
 */
class UriDispatcher(private val kind: Int, private val callback: (Uri) -> Unit, private val uri: Uri) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) callback(uri)
    }
}
