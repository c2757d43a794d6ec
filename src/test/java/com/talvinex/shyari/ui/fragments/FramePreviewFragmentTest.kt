/*
 * Takes the Love hub's third button to three frames and taps the second, which opens
 * framePreviewFragment. The first action opens a photo-source dialog, and "choose existing" fires
 * ACTION_GET_CONTENT. The test answers that request with a file URI to a copy of the stub card and
 * checks the size of the placed bitmap. The second action shares a rendered PNG through the file
 * provider. The third saves a PNG into Frames whose size equals the frame card's width on both
 * sides, and shows a dialog.
 */
package com.talvinex.shyari.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.talvinex.shyari.R
import content.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
// a phone's height: the frame card gets its share of the screen beside the home's ad
@Config(qualifiers = "w360dp-h800dp")
class FramePreviewFragmentTest {

    @Test
    fun aPickedPhotoIsPlacedInTheTappedFrameThenSharedAndSaved() {
        val screens = Screens("Love", R.id.thirdButton)
        screens.list(R.id.recyclerView, 3).getChildAt(1).performClick()
        // at() waits rather than asserting at once, because the step to the preview may first wait
        // on an ad.
        screens.at(R.id.framePreviewFragment)
        // The frame image has to be loaded before a photo is placed over it.
        Content.await { screens.view<ImageView>(R.id.frameImage).drawable }

        // "choose existing" in the photo-source dialog opens the gallery; the picked photo comes back
        screens.click(R.id.firstActionButton)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChooseExisting).performClick()
        val pick = shadowOf(screens.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(screens.activity.cacheDir, "photo.png")
        // The copy goes into the app's cacheDir. Overwrite is true, so a leftover file from an
        // earlier run does not make copyTo throw.
        File("stubs/data/Love/card/1.png").copyTo(photo, true)
        shadowOf(screens.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // 24 x 32 scaled so that its longer side is 800
        val placed = Content.await { (screens.view<ImageView>(R.id.photoImage).drawable as BitmapDrawable?)?.bitmap }
        // The longer side is 32, so the scale is 800 / 32 = 25, and 24 × 25 gives 600 by 800.
        assertEquals(600, placed.width)
        assertEquals(800, placed.height)

        screens.click(R.id.secondActionButton)
        val share = screens.started()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            Uri.parse("content://com.talvinex.shyari.provider/external_cache/sharedview.png"),
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        )

        screens.click(R.id.thirdActionButton)
        val frames = File(screens.activity.getExternalFilesDir(null), "Frames").listFiles()!!
        assertEquals(1, frames.size)
        assertTrue(frames[0].name.endsWith(".png"))
        // the frame card at the (square) frame's proportions, at its width, is the saved image
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(frames[0].path, it) }
        assertEquals(screens.view<View>(R.id.frameCard).width, size.outWidth)
        assertEquals(size.outWidth, size.outHeight)
        // The save ends by showing a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
