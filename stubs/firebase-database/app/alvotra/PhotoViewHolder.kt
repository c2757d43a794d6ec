// Stand-in for the Firebase Realtime Database's internal Event interface: an event raised to a
// listener fires through printDatabaseError.
package app.alvotra

interface PhotoViewHolder {
    fun printDatabaseError()
}
