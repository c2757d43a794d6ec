// Stand-in for WorkManager's generated WorkDatabase_Impl; s is its static marker the open helper
// touches. Its DAOs keep their rows in memory.
package androidx.work.impl

class WorkDatabase_Impl : WorkDatabase() {
    private val workSpecs = dao.WorkSpecDao()
    private val progress = dao.ProgressDao(this)

    override fun n(): dao.WorkSpecDao = workSpecs

    override fun m(): dao.ProgressDao = progress

    companion object {
        @JvmField
        val s = 0
    }
}
