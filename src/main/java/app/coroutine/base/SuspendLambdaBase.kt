/*
 * Base for suspending lambdas that keeps their arity and, when no completion is attached, renders
 * itself as a lambda instead of as a continuation.
 */
package app.coroutine.base

import coroutines.context.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaBase(
    override val arity: Int,
    completion: Continuation2<Any?>?
) : SuspendContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString() // for continuations
}
