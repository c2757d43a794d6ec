package app.result

/**
 * The result of a callback that gives nothing back.
 */
object UnitResult {
    @JvmField
    val INSTANCE: Unit = Unit
}
