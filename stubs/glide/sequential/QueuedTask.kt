// Stand-in for a serial executor's queued task: the runnable and the executor it goes to.
package sequential

import java.util.concurrent.Executor

class QueuedTask(@JvmField val runnable: Runnable, @JvmField val executor: Executor)
