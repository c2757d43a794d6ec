// Stand-in for WorkManager's generated WorkDatabase_Impl (WorkManager is not a dependency here);
// s is its static marker the open helper touches.
package androidx.work.impl

import room.RoomDb

class WorkDatabase_Impl : RoomDb() {
    companion object {
        @JvmField
        val s = 0
    }
}
