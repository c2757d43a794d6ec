/*
 * Keeps gesture state for the view it is attached to: lastX and lastY hold the previous finger
 * position in screen coordinates, startDistance and startScale the pinch baseline. Because this
 * state persists between events, one instance should serve one view.
 */
package app.share2

import android.view.MotionEvent
import android.view.View

/**
 * Places a photo by hand: one finger drags the touched view, two fingers scale it. Every editor
 * that lets the user position a picked photo behind a frame uses it; [kind] does not change that.
 */
class ImageTouchListener(val kind: Int = 0) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Zero means no pinch is running; a move scales only while it is positive.
     */
    private var startDistance = 0f
    private var startScale = 1f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A new gesture starts from the first finger, so the first move has a previous point
            // to subtract.
            MotionEvent.ACTION_DOWN -> anchor(event)
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The pinch baseline: the current gap between the first two pointers and the
                // view's current scale, so scaling continues from where it stood.
                startDistance = distance(event)
                startScale = view.scaleX
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount > 1 && startDistance > 0f) {
                // Example: a baseline gap of 200 px at startScale 1.0 and a current gap of 300 px
                // give scale 1.5; both axes stay equal.
                val scale = startScale * distance(event) / startDistance
                view.scaleX = scale
                view.scaleY = scale
            } else if (event.pointerCount == 1) {
                // NaN marks a lifted finger; the remaining finger's first move only re-anchors, so
                // the view does not jump by the distance between the two fingers.
                if (!lastX.isNaN()) {
                    // Raw coordinates are screen-based, so the delta is unaffected by the view's
                    // own movement and scale.
                    view.translationX += event.rawX - lastX
                    view.translationY += event.rawY - lastY
                }
                anchor(event)
            }
            // The finger left on the screen drags from where it is at its next move.
            MotionEvent.ACTION_POINTER_UP -> {
                startDistance = 0f
                lastX = Float.NaN
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true
    }

    private fun anchor(event: MotionEvent) {
        lastX = event.rawX
        lastY = event.rawY
    }

    private fun distance(event: MotionEvent): Float =
        Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
}
