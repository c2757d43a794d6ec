/*
 * Walks the app from the splash to a video preview and checks what that screen does. The
 * category's first video streams its address from the local server, with ExoPlayer set to play.
 * Next opens a chooser around an MP4 share aimed at the WhatsApp package, a view rebuilt from the
 * back stack releases its first player, and back shows the list again. Content.start runs before
 * each test, and Screens.reset clears carried-over caches after it.
 */
package com.talvinex.shyari.videoStatus

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.talvinex.shyari.R
import content.Content
import content.Screens
import content.Screens.home
import content.Screens.listIn
import content.Screens.nav
import content.Screens.screen
import content.Screens.started
import content.Screens.tapRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoPreviewFragmentTest {
    @Before
    fun start() {
        Content.start()
    }

    @After
    fun end() = Screens.reset()

    @Test
    fun aVideoOfTheCategoryPlaysAndIsSentOnWhatsApp() {
        val home = home()
        // The click leads to a list whose first row opens VideoViewAllFragment; that screen's
        // first row then opens the preview.
        home.screen().requireView().findViewById<View>(R.id.imageView2).performClick()
        tapRow(listIn(home.screen().requireView())!!, 0)
        val videos = home.screen() as VideoViewAllFragment
        tapRow(listIn(videos.requireView())!!, 0)
        // The as? cast gives null until the preview is shown, so await keeps running the looper
        // until that navigation lands.
        val player = Content.await { home.screen() as? VideoPreviewFragment }

        // the player streams the video's download address
        assertTrue(player.videoUrl.endsWith("/Love/Video/1.mp4"))
        val exo = player.requireView().findViewById<PlayerView>(R.id.playerView).player as ExoPlayer
        assertEquals(Uri.parse(player.videoUrl), exo.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(exo.playWhenReady)

        // next sends the video to WhatsApp
        player.requireView().findViewById<View>(R.id.nextButton).performClick()
        val chooser = started(home, Intent.ACTION_CHOOSER)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/mp4", share.type)
        assertEquals("com.whatsapp", share.`package`)

        // a view made again on return from the back stack gets its own player, the first released
        home.nav().navigate(R.id.searchFragment)
        // Each screen() call idles the main looper, so each navigation completes before the next
        // step and before the release check.
        home.screen()
        home.nav().popBackStack()
        home.screen()
        assertTrue(exo.isReleased)

        // back returns to the list
        player.requireView().findViewById<View>(R.id.backButton).performClick()
        assertTrue(home.screen() is VideoViewAllFragment)
    }
}
