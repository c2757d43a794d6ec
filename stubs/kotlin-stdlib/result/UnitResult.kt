// Stand-in for the Kotlin standard library's Unit as the value a coroutine is started with.
package result

object UnitResult {
    @JvmField
    val VALUE = Unit
}
