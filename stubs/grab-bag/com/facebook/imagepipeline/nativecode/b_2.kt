// Stand-in for a grab-bag of library helpers the code reaches under one scrambled name:
// b is androidx.privacysandbox.ads' Deferred.asListenableFuture.
package com.facebook.imagepipeline.nativecode

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

open class b_2 {
    companion object {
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
