// Stand-in for media3's MimeTypes.isVideo, as served media3-common has it.
package mediacommon

import androidx.media3.common.MimeTypes

object MimeTypeUtil {
    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = MimeTypes.isVideo(mimeType)
}
