/*
 * Opens the Love hub's seventh button, checks the second quote's text and taps it, which opens the
 * quotes pager on that page. The page's view is read through the pager's inner RecyclerView. The
 * share button writes a PNG into Quotes whose side equals the page's inner width, and shows a
 * dialog. The copy button then starts an ACTION_SEND whose stream is the file-provider URI of
 * sharedview.png.
 */
package com.talvinex.shyari.ui.fragments

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talvinex.shyari.R
import content.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class QuotesPreviewFragmentTest {

    @Test
    fun theTappedQuotesCardIsSavedAsAnImageThenShared() {
        val screens = Screens("Love", R.id.seventhButton)
        val quotes = screens.list(R.id.recyclerView, 2)
        assertEquals("Where there is love there is life", quotes.getChildAt(1).findViewById<TextView>(R.id.quote_text).text)
        quotes.getChildAt(1).performClick()

        // The pager is used only once it is on item 1, the tapped quote.
        val pager = Content.await { screens.activity.findViewById<ViewPager2?>(R.id.quotesP)?.takeIf { it.currentItem == 1 } }
        // A ViewPager2's first child is its inner RecyclerView, and the holder at position 1 is
        // the page on screen.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Where there is love there is life", page.findViewById<TextView>(R.id.quote_text).text)

        // The button with id share is the one that saves the image here. The button with id copy
        // below is the one that starts the send.
        screens.click(R.id.share)
        val saved = File(screens.activity.getExternalFilesDir(null), "Quotes").listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].name.endsWith(".png"))
        // the card, square at the page's width, is the saved image
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(saved[0].path, it) }
        // The width minus the horizontal padding is the card's width inside the page.
        assertEquals(page.width - page.paddingLeft - page.paddingRight, size.outWidth)
        assertEquals(size.outWidth, size.outHeight)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        screens.click(R.id.copy)
        val share = screens.started()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            Uri.parse("content://com.talvinex.shyari.provider/external_cache/sharedview.png"),
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        )
    }
}
