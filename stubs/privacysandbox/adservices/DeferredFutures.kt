// Stand-in for androidx.privacysandbox.ads' Deferred.asListenableFuture (not served here): a
// future that completes as the Deferred does.
package adservices

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

object DeferredFutures {
    @JvmStatic
    fun <T> asListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            deferred.invokeOnCompletion { failure ->
                when (failure) {
                    null -> completer.set(@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class) deferred.getCompleted())
                    is kotlinx.coroutines.CancellationException -> completer.setCancelled()
                    else -> completer.setException(failure)
                }
            }
            // The Deferred becomes the debug tag; the androidx helper uses a fixed label.
            deferred
        }
}
