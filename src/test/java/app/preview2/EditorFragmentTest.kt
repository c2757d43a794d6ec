/*
 * Drives the app from its home screen to the text editor and checks that what is done there
 * reaches the preview. The test taps through a home image, a list row, a button and a second row
 * to reach FramePreviewFragment, then taps its frame image. It waits for an EditorFragment to be
 * added to the same fragment manager. Text, size, border, carousel texture and the back key are
 * each checked against the editor's previewView. The fixed screen size gives the carousel a known
 * width for its drags, and Screens.reset runs after the test.
 */
package app.preview2

import android.graphics.BitmapShader
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.fragments.FramePreviewFragment
import com.velroTra.textEditor.util.PolishCarouselPicker
import com.velroTra.textEditor.util.PolishEditText
import content.Content
import content.Screens
import content.Screens.home
import content.Screens.listIn
import content.Screens.screen
import content.Screens.tapRow
import java.util.concurrent.TimeUnit
import model.PageSlot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditorFragmentTest {
    @Before
    fun start() {
        Content.start()
    }

    @After
    fun end() = Screens.reset()

    @Test
    fun aTextFrameOpensTheEditorWhoseTextAndStyleReachThePreview() {
        val home = home()
        home.screen().requireView().findViewById<View>(R.id.imageView1).performClick()
        tapRow(listIn(home.screen().requireView())!!, 0)
        home.screen().requireView().findViewById<View>(R.id.thirdButton).performClick()
        // Five seconds of main-looper time let delayed work from the button tap run before the
        // next list is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        tapRow(listIn(home.screen().requireView())!!, 0)
        val preview = home.screen() as FramePreviewFragment
        preview.requireView().findViewById<View>(R.id.frameOneImage).performClick()
        // The editor counts as open only once it is added to the manager that holds the current
        // screen.
        val editor = Content.await {
            home.screen().parentFragmentManager.fragments.firstOrNull { it is EditorFragment } as EditorFragment?
        }
        val root = editor.requireView()

        // what is typed, its size and the background reach the preview
        root.findViewById<PolishEditText>(R.id.editText).setText("Happy birthday")
        assertEquals("Happy birthday", editor.previewView.text.toString())
        root.findViewById<SeekBar>(R.id.textSizeBar).progress = 40
        // Progress 40 must give a textSize of exactly 40 pixels, so the bar maps progress one to
        // one.
        assertEquals(40f, editor.previewView.textSize)
        editor.checkBox.isPressed = true
        editor.checkBox.performClick()
        assertTrue(editor.style.bordered)
        assertTrue(editor.previewView.background != null)

        // swiping the carousel puts a texture on the text
        val carousel = root.findViewById<PolishCarouselPicker>(R.id.carousel)
        carousel.beginFakeDrag()
        // Dragging left by half the carousel's width moves it to a following slot. That slot's
        // texture must become a BitmapShader on the text paint, with the overlay shown.
        carousel.fakeDragBy(-carousel.width / 2f)
        carousel.endFakeDrag()
        assertTrue(editor.previewView.paint.shader is BitmapShader)
        assertEquals(View.VISIBLE, editor.overlayView.visibility)

        // swiping to a slot without a texture takes the texture off
        editor.pageSlots.replaceAll { PageSlot(0, null) }
        carousel.beginFakeDrag()
        carousel.fakeDragBy(carousel.width / 4f)
        carousel.endFakeDrag()
        assertNull(editor.previewView.paint.shader)

        // Back in the text field closes the editor
        root.findViewById<PolishEditText>(R.id.editText).onKeyPreIme(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(home.screen() is FramePreviewFragment)
        assertFalse(editor.isAdded)
    }
}
