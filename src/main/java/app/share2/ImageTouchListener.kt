package app.share2

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.math.hypot

/**
 * Moves an ImageView's image with one finger and zooms it with two, through the image matrix (the
 * view's scaleType must be matrix).
 */
class ImageTouchListener(kind: Int = 1) : View.OnTouchListener {
    private val start = Matrix()
    private var startX = 0f
    private var startY = 0f
    private var startDistance = 0f
    private var midX = 0f
    private var midY = 0f
    private var zooming = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val image = view as ImageView
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                start.set(image.imageMatrix)
                startX = event.x
                startY = event.y
                zooming = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                start.set(image.imageMatrix)
                startDistance = distance(event)
                midX = (event.getX(0) + event.getX(1)) / 2
                midY = (event.getY(0) + event.getY(1)) / 2
                zooming = startDistance > 10f
            }
            MotionEvent.ACTION_MOVE -> {
                val matrix = Matrix(start)
                if (zooming && event.pointerCount >= 2) {
                    val scale = distance(event) / startDistance
                    matrix.postScale(scale, scale, midX, midY)
                } else if (!zooming) {
                    matrix.postTranslate(event.x - startX, event.y - startY)
                }
                image.imageMatrix = matrix
            }
            MotionEvent.ACTION_POINTER_UP -> zooming = false
        }
        return true
    }

    private fun distance(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
