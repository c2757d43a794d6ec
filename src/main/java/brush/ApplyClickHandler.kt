package brush

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.sm.family.pelratec.adjectDialogFragment.AdjectActivityLayout
import org.wysaid.view.ImageGLSurfaceView
import java.io.File
import java.io.FileOutputStream

/**
 * Receives the adjusted photo: writes it to cache/images/adject_bitmap.png and finishes the adjust
 * screen with its content address in "adjectImage_uri".
 */
class ApplyClickHandler(private val activity: AdjectActivityLayout, private val owner: Activity) :
    ImageGLSurfaceView.QueryResultBitmapCallback {
    override fun get(bmp: Bitmap) {
        val dir = File(activity.cacheDir, "images")
        dir.mkdirs()
        val file = File(dir, "adject_bitmap.png")
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        owner.setResult(Activity.RESULT_OK, Intent().putExtra("adjectImage_uri", uri.toString()))
        owner.finish()
    }
}
