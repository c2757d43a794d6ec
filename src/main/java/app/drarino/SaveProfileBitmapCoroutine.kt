/*
 * Converts the bitmap held in the shared reference to a file, then copies that file into the
 * folder path StorageUtils builds with the "/Profile" suffix, naming the copy by the current
 * millisecond count.
 */
package app.drarino

import android.graphics.Bitmap
import app.ads2.AdsBridge
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import app.util.StorageUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Copies the bitmap's file into the "/Profile" folder under a timestamped name.
 */
class SaveProfileBitmapCoroutine(val imageBitmap: Ref.ObjectRef<Bitmap?>, val fragment: CreateCardFragment) {
    fun run() {
        // Throws if the reference still holds null.
        val bitmap: Bitmap = imageBitmap.element!!
        val context = fragment.requireContext()
        val file: File? = AdsBridge.getInstance().bitmapToFile(context, bitmap)
        // A null file means conversion failed and nothing is written.
        if (file != null) {
            val dir = File(StorageUtils.filesDirPath(context, null, StringBuilder(), "/Profile"))
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // With overwrite false, a name collision in the same millisecond makes copyTo throw; a
            // count of 12345 gives 12345.png.
            file.copyTo(File(dir.absolutePath, System.currentTimeMillis().toString() + ".png"), false)
        }
    }
}
