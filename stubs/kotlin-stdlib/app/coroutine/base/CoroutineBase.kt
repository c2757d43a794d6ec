// Stand-in for the Kotlin standard library's BaseContinuationImpl.create: a suspend lambda that makes
// its coroutine from a receiver and a completion.
package app.coroutine.base

import resume.Resumable

abstract class CoroutineBase {
    abstract fun create(receiver: Resumable, completion: Resumable): Resumable
}
