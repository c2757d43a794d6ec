// Stand-in for Firebase's Subscriber: handlers subscribed with the executor they run on.
package events

import java.util.concurrent.Executor

class TaskScheduler(@JvmField val executor: Executor) {
    @JvmField
    val handlers = ArrayList<Any>()

    /**
     * Only stores the handler and ignores the executor argument, while Firebase's event bus keeps
     * each handler with the executor it runs on.
     */
    fun subscribe(executor: Executor, handler: Any) {
        handlers.add(handler)
    }
}
