/*
 * Opens the Birthday hub's fifth button, whose list holds one wallpaper, and taps it. It waits
 * until the pager's page shows a bitmap, then takes the first action and picks the home-screen
 * choice in its dialog. WallpaperShadow records what is set, so the test reads the full 18x32
 * bitmap stored under FLAG_SYSTEM and checks that nothing is stored under FLAG_LOCK. The second
 * action then shares through a chooser that wraps an ACTION_SEND.
 */
package com.talvinex.shyari.ui.fragments

import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.talvinex.shyari.R
import content.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperShadow::class])
class WallpaperPreviewFragmentTest {

    @Test
    fun theTappedWallpaperIsSetOnTheHomeScreenThenShared() {
        val screens = Screens("Birthday", R.id.fifthButton)
        screens.list(R.id.recyclerView, 1).getChildAt(0).performClick()
        // The pager is used only once its adapter holds the single wallpaper.
        val pager = Content.await { screens.activity.findViewById<ViewPager2?>(R.id.preview)?.takeIf { it.adapter?.itemCount == 1 } }
        // the page's image is in before the dialog reads it
        Content.await { (pager.findViewById<ImageView>(R.id.wallpaper_image)?.drawable as? android.graphics.drawable.BitmapDrawable) }

        screens.click(R.id.wall1)
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing the home screen closes the dialog, and the wallpaper is then set for
        // FLAG_SYSTEM alone.
        dialog.findViewById<View>(R.id.wallpaper_home).performClick()
        assertFalse(dialog.isShowing)
        // the wallpaper image itself (18x32), not the page's crop of it
        val wallpaper = Content.await { WallpaperShadow.set[WallpaperManager.FLAG_SYSTEM] }
        assertEquals(18 to 32, wallpaper.width to wallpaper.height)
        // The lock screen key is absent because only the home screen was chosen.
        assertNull(WallpaperShadow.set[WallpaperManager.FLAG_LOCK])

        screens.click(R.id.wall2)
        val chooser = screens.started()
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
    }
}
