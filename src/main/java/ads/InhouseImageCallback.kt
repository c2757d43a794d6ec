/*
 * Resumes an ad-loading coroutine once with the loaded ImageView, or null on failure; later calls
 * are ignored.
 */
package ads

import android.widget.ImageView
import com.sm.smadlib.model.Inhousead
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InhouseImageCallback(val continuation: CancellableContinuation<Any?>) {
    fun onImageLoaded(view: ImageView?, inHouse: Inhousead) {
        if (continuation.isActive) {
            continuation.resume(view)
        }
    }
}
