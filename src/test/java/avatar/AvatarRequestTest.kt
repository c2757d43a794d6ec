/*
 * Checks that an Avatar built from one photo can be the data of a Coil ImageRequest run through
 * AdsRegistry's image loader. The image shown in the target ImageView must be that photo at the
 * requested size. The request completes off the main thread, so the test alternates idling the
 * main looper and sleeping until a drawable appears.
 */
package avatar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import app.drarino.StubCallbackLambda
import coil.request.ImageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AvatarRequestTest {

    @Test
    fun theAvatarOfOnePhotoShowsThatPhoto() {
        val context = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val avatar = Avatar(listOf(photo), 4, 0, null, StubCallbackLambda.INSTANCE0, StubCallbackLambda.INSTANCE1)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        activity.setContentView(view)

        // size(100) asks for a 100-pixel result, which the width check below relies on.
        AdsRegistry.getImageLoader(context).enqueue(ImageRequest.Builder(context).data(avatar).size(100).target(view).build())
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends as soon as the drawable is set. After ten seconds the cast below fails the
        // test instead of letting it hang.
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(100, shown.width)
        // Legacy graphics records what was drawn into a bitmap: the photo, scaled to the avatar.
        assertTrue(shadowOf(shown).description.contains(shadowOf(photo).description))
    }
}
