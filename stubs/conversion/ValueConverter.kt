package conversion

import proto.EnumType

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: a protobuf enum verifier and converter. */
interface ValueConverter {
    fun isValid(obj: Any?): Boolean
    fun convert(obj: Any?): EnumType
}
