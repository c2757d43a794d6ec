// Stand-in for androidx.core's ListViewAutoScrollHelper as its scroll runnable reads it: the
// ramp state (ClampedScroller) and the list it scrolls.
package scrolling

import android.view.View
import android.widget.ListView

class AutoScroller(@JvmField val target: View, @JvmField val listView: ListView) {
    @JvmField var animating = false
    @JvmField var needsReset = false
    @JvmField var needsCancelTouch = false
    @JvmField val scroller = Ramp()

    fun shouldAnimate(): Boolean = listView.canScrollList(if (scroller.scrollVelocity > 0) 1 else -1)

    class Ramp {
        @JvmField var startTime = 0L
        @JvmField var stopTime = -1L
        @JvmField var deltaTime = 0L
        @JvmField var stopValue = 0f
        @JvmField var rampUpDuration = 500
        @JvmField var rampDownDuration = 500
        @JvmField var scrollVelocity = 1f

        /** The ramp value at a time: up over rampUpDuration, then down after stopTime. */
        fun valueAt(time: Long): Float {
            if (time < startTime) return 0f
            if (stopTime < 0 || time < stopTime) {
                return (0.5f * ((time - startTime).toFloat() / rampUpDuration).coerceIn(0f, 1f))
            }
            val down = ((time - stopTime).toFloat() / rampDownDuration).coerceIn(0f, 1f)
            return 1f - stopValue + stopValue * (1f - down)
        }
    }
}
