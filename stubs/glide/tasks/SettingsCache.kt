// Stand-in for a serial executor's task wrapper: it runs the task, then lets the executor start the
// next one.
package tasks

import ads.container.SpatializerRegistry

class SettingsCache(@JvmField val kind: Int, private val owner: SpatializerRegistry, private val task: Runnable) : Runnable {
    override fun run() {
        try {
            task.run()
        } finally {
            owner.runNextTask()
        }
    }
}
