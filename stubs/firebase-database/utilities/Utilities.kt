// Stand-in for Firebase Realtime Database utilities: the run loop's executor, the event queue and
// assertions.
package utilities

import java.util.concurrent.Executor

class RunLoopExecutor(private val executor: Executor) : Executor by executor

class EventQueue {
    @JvmField
    val events = ArrayList<Any?>()
}

object Assertions {
    @JvmStatic
    fun check(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
