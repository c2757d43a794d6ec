/*
 * Forwards the Uri that a Play services task yields on success straight to the wrapped action.
 */
package app.callbacks

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener

/** kind 3: a task's successful result (an address) goes to the action. */
class OnSuccessAdapter(private val action: (Uri) -> Unit, private val kind: Int) : OnSuccessListener<Uri> {
    override fun onSuccess(result: Uri) = action(result)
}
