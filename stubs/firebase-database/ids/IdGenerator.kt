// Stand-in for the Firebase Realtime Database's OffsetClock/id source: increasing ids.
package ids

class IdGenerator(@JvmField val kind: Int) {
    private var next = 1L

    fun nextId(): Long = next++
}
