// Stand-in for WorkManager's WorkSpec and WorkProgress DAOs, over in-memory rows.
package dao

import model.ProgressRecord
import model.ProgressWriter
import model.WorkSpecRecord

class WorkSpecDao {
    @JvmField
    val specs = HashMap<String, WorkSpecRecord>()

    fun h(id: String): WorkSpecRecord? = specs[id]
}

class ProgressDao(@JvmField val database: Any) {
    @JvmField
    val rows = ArrayList<ProgressRecord>()

    @JvmField
    val writer: Any = ProgressWriter { rows.add(it) }
}
