// Stand-in for the Kotlin standard library's Continuation as AppUtils' copy of
// startCoroutineCancellable names it.
package resume

typealias Resumable = kotlin.coroutines.Continuation<Any?>
