// Stand-in for kotlinx.coroutines' use of the standard library's intercepted(): the continuation as
// its context's dispatcher runs it.
package coroutine

import kotlin.coroutines.intrinsics.intercepted
import resume.Resumable

object CoroutineUtils {
    @JvmStatic
    fun intercept(continuation: Resumable): Resumable = continuation.intercepted()
}
