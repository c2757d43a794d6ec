package timing

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: a clock. */
interface TimeSource {
    fun elapsedTime(): Long
    fun passThrough(l: Long): Long
}
