/*
 * Opens Love's gif list from the second hub button, taps the second gif and checks that the pager
 * opens on that gif. The first action shares through a chooser that wraps an ACTION_SEND, whose
 * stream is the file-provider URI of share.gif. The second action saves the gif into the app's
 * external Gif folder, byte for byte equal to the stub 2.gif. The save-done dialog is then waited
 * on until its ad container is filled, and closed with Ignore.
 */
package com.talvinex.shyari.ui.fragments

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.talvinex.shyari.R
import content.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CardGifPreviewFragmentTest {

    @Test
    fun theTappedGifIsSharedThenSavedAndTheSaveDoneDialogIgnored() {
        val screens = Screens("Love", R.id.secondButton)
        screens.list(R.id.recyclerView, 2).getChildAt(1).performClick()
        // The pager is used only once its adapter holds both gifs, so currentItem reflects the tap
        // on position 1.
        val pager = Content.await { screens.activity.findViewById<ViewPager2?>(R.id.viewPager)?.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals(1, pager.currentItem)

        screens.click(R.id.firstActionButton)
        val chooser = screens.started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // This typed getParcelableExtra form exists only from API 33.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            Uri.parse("content://com.talvinex.shyari.provider/external_cache/share.gif"),
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        )

        screens.click(R.id.secondActionButton)
        val gifs = File(screens.activity.getExternalFilesDir(null), "Gif")
        // singleOrNull keeps the wait going while the folder is missing, empty or holds more than
        // one file.
        val saved = Content.await { gifs.listFiles()?.singleOrNull() }
        // The bytes are compared as lists, because assertEquals on arrays compares identity.
        assertEquals(File("stubs/data/Love/gif/2.gif").readBytes().toList(), saved.readBytes().toList())

        // the save-done dialog carries the in-layout ad
        val dialog = ShadowDialog.getLatestDialog()
        // Waiting for a child in fl_container ensures the dialog is fully built before Ignore is
        // clicked.
        Content.await { dialog.findViewById<android.view.ViewGroup>(R.id.fl_container).takeIf { it.childCount > 0 } }
        dialog.findViewById<android.view.View>(R.id.btnIgnore).performClick()
        assertFalse(dialog.isShowing)
    }
}
