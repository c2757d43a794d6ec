/*
 * Failure listener that ignores the failure and changes no state.
 */
package app.viewmodel

import com.google.android.gms.tasks.OnFailureListener

class NoOpFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // No action
    }
}
