// Stand-in for media3's ParsableByteArray (internal names differ in the served media3): a byte
// array read forwards from a position up to a limit.
package mediautil

import java.nio.charset.Charset

class BoxReader(@JvmField var data: ByteArray = ByteArray(0)) {
    @JvmField var position = 0
    private var limit = data.size

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    /**
     * No range check here, unlike ParsableByteArray.setPosition and skipBytes, which reject
     * positions below 0 or past the limit.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun bytesLeft(): Int = limit - position

    fun skipBytes(count: Int) {
        position += count
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readString(length: Int, charset: Charset): String = String(data, position, length, charset).also { position += length }
}

object PlatformInfo {
    @JvmField
    val sdkInt: Int = android.os.Build.VERSION.SDK_INT
}

object StateChecks {
    @JvmStatic
    fun checkStateNotNull(value: Any?): Any = checkNotNull(value)

    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}

fun interface ValueConsumer {
    fun accept(value: Any?)
}
