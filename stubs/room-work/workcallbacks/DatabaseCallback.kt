// Stand-in for Room's RoomDatabase.Callback.
package workcallbacks

open class DatabaseCallback
