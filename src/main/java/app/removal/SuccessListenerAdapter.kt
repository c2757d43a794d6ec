/*
 * Connects a task's success to DetectionSuccessHandler, passing the untyped result through
 * unchanged.
 */
package app.removal

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to the handler. */
class SuccessListenerAdapter(private val handler: DetectionSuccessHandler, kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = handler.onSuccess(result)
}
