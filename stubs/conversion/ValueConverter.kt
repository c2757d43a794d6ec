/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a protobuf enum verifier and converter.
 */
package conversion

import proto.EnumType

interface ValueConverter {
    fun isValid(obj: Any?): Boolean
    fun convert(obj: Any?): EnumType
}
