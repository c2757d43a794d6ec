/*
 * Checks CategoryViewModel.loadCategories against the content server. It returns LiveData whose
 * Status reaches SUCCESS with the folder's files, or ERROR with the HTTP status in its message.
 * Each test observes forever so the LiveData is active, then waits for a value with the status it
 * wants. The loaded items are also handed to Glide to show they decode to the server's images.
 */
package app.viewmodel

import android.graphics.Bitmap
import app.ads2.Status
import app.inhouse.InHouseAdHelper
import com.bumptech.glide.Glide
import content.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {
    @Before
    fun start() {
        Content.start()
    }

    @Test
    fun aStorageFolderIsListedAndItsImagesLoadThroughGlide() {
        val cards = CategoryViewModel(InHouseAdHelper(0)).loadCategories("/Love/card")
        // An empty observer keeps the LiveData active, because LiveData that loads on activation
        // does nothing without one.
        cards.observeForever {}
        val loaded = Content.await { cards.value?.takeIf { it.status == Status.SUCCESS } }
        assertEquals(listOf("1.png", "2.png"), loaded.data!!.map { it.name })

        // Glide is given the listing item itself, not a URL string; submit returns a future that
        // completes away from the test thread.
        val image = Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(loaded.data!![1]).submit()
        val bitmap: Bitmap = Content.await { if (image.isDone) image.get() else null }
        // 24×32 is the size of the server's second card image.
        assertEquals(24, bitmap.width)
        assertEquals(32, bitmap.height)
    }

    @Test
    fun aMissingStorageFolderEndsInAnError() {
        val cards = CategoryViewModel(InHouseAdHelper(0)).loadCategories("/Nowhere/card")
        cards.observeForever {}
        val failed = Content.await { cards.value?.takeIf { it.status == Status.ERROR } }
        // The message is also the assert's failure text, so a wrong message shows in the report.
        assertTrue(failed.message, failed.message!!.contains("404"))
    }

    @Test
    fun aCategoryAskedForAgainAfterAnotherGetsItsOwnListing() {
        val viewModel = CategoryViewModel(InHouseAdHelper(0))
        val first = viewModel.loadCategories("/Love/card")
        first.observeForever {}
        Content.await { first.value?.takeIf { it.status == Status.SUCCESS } }
        // The frame folder is requested in between and never observed. Asking for the card folder
        // again must still give the card paths, not the frame listing.
        viewModel.loadCategories("/Love/frame")

        val again = viewModel.loadCategories("/Love/card")
        again.observeForever {}
        val loaded = Content.await { again.value?.takeIf { it.status == Status.SUCCESS } }
        assertEquals(listOf("/Love/card/1.png", "/Love/card/2.png"), loaded.data!!.map { it.path })
    }
}
