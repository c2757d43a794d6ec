// Stand-in for WorkManager's WorkSpec (its state; 2 is RUNNING) and WorkProgress rows.
package model

class WorkSpecRecord(@JvmField val id: String, @JvmField val state: Int)

class ProgressRecord(@JvmField val workSpecId: String, @JvmField val progress: work.WorkData)

fun interface ProgressWriter {
    fun insert(record: ProgressRecord)
}
