/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a protobuf enum. No constant of the original is known, so no number maps to one.
 */
package proto

enum class EnumType {
    UNRECOGNIZED;

    companion object {
        @JvmStatic
        fun forNumber(value: Int): EnumType? = null
    }
}
