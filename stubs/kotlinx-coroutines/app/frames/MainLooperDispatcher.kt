// Stand-in for kotlinx-coroutines-android's HandlerContext: a dispatcher that posts to a Handler.
package app.frames

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * invokeImmediately is ignored here, unlike HandlerContext, which skips the post when already
 * running on the handler's looper.
 */
class MainLooperDispatcher(private val handler: Handler, private val invokeImmediately: Boolean) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
