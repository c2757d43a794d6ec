/*
 * Checks that ImageSharer, built with the application context rather than an activity, can share
 * an image file. A small PNG is written to the cache folder and shared. The first activity started
 * on the application must be a chooser wrapping an ACTION_SEND intent.
 */
package app.share2

import android.content.Intent
import android.graphics.Bitmap
import content.Screens
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageSharerTest {
    @After
    fun end() = Screens.reset()

    @Test
    fun anImageSharedFromTheApplicationContextOpensTheChooser() {
        val app = RuntimeEnvironment.getApplication()
        val image = File(app.cacheDir, "card.png")
        // An 8×8 bitmap written as PNG; PNG is lossless, so the quality value of 100 has no
        // effect.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        ImageSharer(app).shareImage(image)

        // Robolectric records activities started on the application, and this reads the earliest
        // one not yet read.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }
}
