/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a clock.
 */
package timing

interface TimeSource {
    fun elapsedTime(): Long
    fun passThrough(l: Long): Long
}
