// Stand-in for Room's RoomDatabase and its Callback, as WorkManager's open helper reads them.
package room

open class RoomDb(@JvmField val callbacks: List<Any?>? = null)
