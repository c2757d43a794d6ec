/*
 * Forwards an activity result's nullable Uri unchanged, so the callback itself must handle a
 * cancelled pick.
 */
package app.dispatch

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * kind 10: hands a picked content Uri (or null when nothing was picked) to the callback.
 */
class Dispatcher(private val callback: (Uri?) -> Unit, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) = callback(result)
}
