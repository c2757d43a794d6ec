package app.drarino

import kotlin.jvm.internal.Lambda

/**
 * No-op two-argument callbacks. Even variants are handed a request and its load result,
 * odd variants a request and a Throwable; all of them ignore their arguments.
 */
class StubCallbackLambda(arity: Int, val index: Int) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit> {

    /**
     * Both arguments are ignored, so the six instances behave the same; index only tells them
     * apart.
     */
    override fun invoke(p1: Any?, p2: Any?) {
    }

    /**
     * Shared instances, so each load reuses a callback instead of allocating one.
     */
    companion object {
        @JvmField
        val INSTANCE0: StubCallbackLambda = StubCallbackLambda(2, 0)

        @JvmField
        val INSTANCE1: StubCallbackLambda = StubCallbackLambda(2, 1)

        @JvmField
        val INSTANCE2: StubCallbackLambda = StubCallbackLambda(2, 2)

        @JvmField
        val INSTANCE3: StubCallbackLambda = StubCallbackLambda(2, 3)

        @JvmField
        val INSTANCE4: StubCallbackLambda = StubCallbackLambda(2, 4)

        @JvmField
        val INSTANCE5: StubCallbackLambda = StubCallbackLambda(2, 5)
    }
}
