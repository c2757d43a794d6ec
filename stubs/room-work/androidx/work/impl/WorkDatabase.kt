// Stand-in for WorkManager's WorkDatabase (WorkManager is not a dependency here): transactions, and
// its WorkSpec (n) and WorkProgress (m) DAOs.
package androidx.work.impl

import room.RoomDb

abstract class WorkDatabase : RoomDb() {
    abstract fun n(): dao.WorkSpecDao

    abstract fun m(): dao.ProgressDao
}
