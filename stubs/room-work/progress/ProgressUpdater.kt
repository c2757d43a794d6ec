// Stand-in for WorkManager's WorkProgressUpdater: the database progress goes to.
package progress

import androidx.work.impl.WorkDatabase

class ProgressUpdater(@JvmField val workDatabase: WorkDatabase) {
    companion object {
        @JvmField
        val TAG = "WorkProgressUpdater"
    }
}
