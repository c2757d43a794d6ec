// Stand-in for media3's Format and Format.Builder, and its MimeTypes helpers.
package format

class FormatBuilder {
    @JvmField var sampleMimeType: String? = null
    @JvmField var language: String? = null
    @JvmField var accessibilityChannel = -1
    @JvmField var initializationData: List<ByteArray>? = null
}

class AudioFormatInfo(builder: FormatBuilder) {
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    @JvmField val language: String? = builder.language
    @JvmField val accessibilityChannel: Int = builder.accessibilityChannel
    /**
     * Stays null when the builder's is null, where media3's Format gives an empty list.
     */
    @JvmField val initializationData: List<ByteArray>? = builder.initializationData
}

object MimeTypeUtil {
    @JvmStatic
    fun normalize(mimeType: String): String = androidx.media3.common.MimeTypes.normalizeMimeType(mimeType)

    @JvmStatic
    fun isImage(mimeType: String): Boolean = androidx.media3.common.MimeTypes.isImage(mimeType)
}
