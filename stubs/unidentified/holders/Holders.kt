// Stand-ins for an unidentified library's value holders that AppUtils.toHolder sorts: a holder type,
// a plain holder with a settable value, and a serializable holder around a value.
package holders

import java.io.Serializable

interface AdViewHolder

class PlainHolder : AdViewHolder {
    var value: AdViewHolder? = null
}

class SerializableHolder(val value: AdViewHolder) : AdViewHolder, Serializable
