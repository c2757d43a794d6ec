/*
 * Failure side of background removal: the exception is printed and callback gets null, so callers
 * must handle a missing bitmap.
 */
package app.removal

import android.graphics.Bitmap
import com.google.android.gms.tasks.OnFailureListener

/** Ends the work with no result when the task fails. */
class FailureListenerAdapter(private val callback: (Bitmap?) -> Unit, kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        callback(null)
    }
}
