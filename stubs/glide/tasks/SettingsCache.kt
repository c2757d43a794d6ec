// Stand-in for a serial executor's task wrapper: it runs the task, then has its executor (owner,
// through its runNextTask) start the next one.
package tasks

class SettingsCache(@JvmField val kind: Int, private val owner: Any, private val task: Runnable) : Runnable {
    override fun run() {
        try {
            task.run()
        } finally {
            owner.javaClass.getMethod("runNextTask").invoke(owner)
        }
    }
}
