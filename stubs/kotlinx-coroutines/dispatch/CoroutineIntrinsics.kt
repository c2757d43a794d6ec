// Stand-in for kotlinx.coroutines' resumeCancellableWith: resumes the continuation with a value.
package dispatch

import resume.Resumable

object CoroutineIntrinsics {
    /**
     * Unlike resumeCancellableWith, there is no cancelled-job check, so the value is delivered
     * even after cancellation.
     */
    @JvmStatic
    fun resumeCancellable(continuation: Resumable, value: Any?) = continuation.resumeWith(Result.success(value))
}
