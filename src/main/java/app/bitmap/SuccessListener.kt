/*
 * Forwards a Play services task's success result, whatever its type, unchanged to the callback.
 */
package app.bitmap

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a callback.
 */
class SuccessListener(private val callback: (Any?) -> Unit, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
