/*
 * Asks the editor's GL surface view, on the main thread, to hand its result bitmap to the handler.
 * If the brush handler or its surface view is null, nothing is asked; a surface view of another
 * type fails the cast.
 */
package adjustment

import brush.ApplyClickHandler
import com.sm.family.pelratec.adjectDialogFragment.AdjectActivityLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.wysaid.view.ImageGLSurfaceView

/** Apply on the adjust screen: the editor's adjusted photo goes to the handler, on the main thread. */
class ApplyAdjustJob(
    private val handler: ApplyClickHandler,
    private val activity: AdjectActivityLayout,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        (activity.brushHandler?.surfaceView as ImageGLSurfaceView?)?.getResultBitmap(handler) ?: Unit
    }
}
