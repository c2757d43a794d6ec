/*
 * Inserts an image row into Robolectric's MediaStore and reads back the file path that
 * MediaStore's DATA column holds for it. It then writes an all-black PNG of the given size at that
 * path, so code that lists the gallery finds a real, readable file.
 */
package content

import android.content.ContentValues
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Test side of the gallery: puts a photo into MediaStore as a camera or download would. */
object Gallery {
    /** A [width]x[height] PNG named [name] in the folder [folder] (e.g. "Pictures/Trip/"); its path. */
    fun add(folder: String, name: String, width: Int = 40, height: Int = 30): String {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.RELATIVE_PATH, folder)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        val path = resolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use {
            it.moveToFirst()
            it.getString(0)
        }
        // ImageIO.write does not create missing folders, so the parent of the DATA path is made
        // first.
        File(path).parentFile!!.mkdirs()
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", File(path))
        return path
    }
}
