// Stand-in for a grab-bag of library helpers the code reaches under one scrambled name:
// b is androidx.privacysandbox.ads' Deferred.asListenableFuture; an instance is also the AdColony
// SDK's ad listener; c is Glide's GlideTrace.beginSection (v gets a parsed message, p an ad being closed), recording what it is given;
// h is the Kotlin standard library's Result.failure.
package com.facebook.imagepipeline.nativecode

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

open class b_2 {
    @JvmField
    val received = ArrayList<Any?>()

    open fun v(message: ads.container.AdMessage) {
        received.add(message)
    }

    open fun p(holder: ads.container.AdHolder) {
        received.add(holder)
    }

    companion object {
        @JvmStatic
        fun h(exception: Throwable): Result<Any?> = Result.failure(exception)

        @JvmStatic
        fun c(section: String) = android.os.Trace.beginSection(section)

        @JvmStatic
        fun <T> b(deferred: Deferred<T>): ListenableFuture<T> =
            CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion { failure ->
                    when (failure) {
                        null -> completer.set(@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class) deferred.getCompleted())
                        is kotlinx.coroutines.CancellationException -> completer.setCancelled()
                        else -> completer.setException(failure)
                    }
                }
                deferred
            }
    }
}
