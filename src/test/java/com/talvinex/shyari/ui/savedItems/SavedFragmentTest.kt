/*
 * Checks the saved-items screen using the content.Screens helpers. Content is started before each
 * test and Screens.reset() runs after it. The test writes a frame file into Frames, opens Saved
 * Items from the drawer and checks the tab titles. It then checks that the Cards tab shows its
 * empty text and taps the Frames tab's row, which opens the SyveFenFragment viewer. In the viewer,
 * prevButton shares through a chooser, a round trip through the back stack rebuilds the view with
 * the one file, and nextButton followed by btnAdd deletes the file and returns to SavedFragment.
 */
package com.talvinex.shyari.ui.savedItems

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talvinex.shyari.R
import content.Content
import content.Screens
import content.Screens.home
import content.Screens.listIn
import content.Screens.nav
import content.Screens.screen
import content.Screens.started
import content.Screens.tapRow
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SavedFragmentTest {
    @Before
    fun start() {
        Content.start()
    }

    @After
    fun end() = Screens.reset()

    @Test
    fun aSavedFrameIsSharedThenDeletedAndItsTabShowsItIsEmpty() {
        val home = home()
        // The file is written before Saved Items opens, so the tabs read the folder with the file
        // already in it.
        val frames = File(home.getExternalFilesDir(null), "Frames").apply { mkdirs() }
        val frame = File(frames, "1.png").apply { writeBytes(File("stubs/data/Love/frame/1.png").readBytes()) }
        home.findViewById<View>(R.id.drawer_saved_items).performClick()
        val saved = home.screen() as SavedFragment
        val tabs = saved.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("GIF", "Cards", "Frames", "Quotes", "Stickers", "Layer Frame"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // the Frames tab lists the saved frame; Cards has none
        val pager = saved.requireView().findViewById<ViewPager2>(R.id.pager)
        // With smoothScroll false the page changes at once, so one idle is enough before its
        // fragment is read.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The tab pages are child fragments of SavedFragment, looked up here by type.
        val cards = saved.childFragmentManager.fragments.first { it is CardSavedFragment }.requireView()
        assertEquals(View.VISIBLE, cards.findViewById<TextView>(R.id.emptyText).visibility)
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The Frames page is looked up by its simple class name.
        val framesTab = saved.childFragmentManager.fragments.first { it.javaClass.simpleName == "CardFrameFragment" }
        tapRow(listIn(framesTab.requireView())!!, 0)

        // the viewer: share sends the file, delete asks, deletes it and goes back
        val viewer = home.screen() as SyveFenFragment
        viewer.requireView().findViewById<Button>(R.id.prevButton).performClick()
        val share = started(home, Intent.ACTION_CHOOSER)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // its view made again on return from the back stack still lists the one file
        home.nav().navigate(R.id.searchFragment)
        home.screen()
        home.nav().popBackStack()
        assertEquals(1, (home.screen() as SyveFenFragment).requireView().findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        // viewer is the same fragment instance after the pop, so requireView() returns its rebuilt
        // view.
        viewer.requireView().findViewById<Button>(R.id.nextButton).performClick()
        // btnAdd is the confirming button in the delete dialog.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAdd).performClick()
        assertFalse(frame.exists())
        assertTrue(home.screen() is SavedFragment)
    }
}
