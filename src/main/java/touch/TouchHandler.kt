/*
 * Clears the GL filter while a finger is down and restores the adapter's combined config on
 * release or cancel.
 */
package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.sm.family.pelratec.adjectDialogFragment.AdjectActivityLayout
import org.wysaid.view.ImageGLSurfaceView

/** Press and hold to compare: the photo shows unadjusted while pressed. */
class TouchHandler(private val activity: AdjectActivityLayout, kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Without a surface it returns false, so the rest of that gesture is not delivered here.
        val surface = activity.brushHandler?.surfaceView as ImageGLSurfaceView? ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> surface.setFilterWithConfig("")
            // Cancel is handled like release, so a gesture taken over by a parent still restores
            // the adjustments.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> surface.setFilterWithConfig(activity.filterAdapter?.currentConfig())
        }
        // Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP here.
        return true
    }
}
