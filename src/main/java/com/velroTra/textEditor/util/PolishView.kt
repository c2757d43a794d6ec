package com.velroTra.textEditor.util

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import org.wysaid.view.ImageGLSurfaceView

/** The photo editor's canvas: the filtered image (glSurfaceView) under a drawing layer. */
class PolishView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val glSurfaceView = ImageGLSurfaceView(context, null)
    val brushDrawingView = BrushDrawingView(context)

    init {
        addView(glSurfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(brushDrawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageSource(bitmap: Bitmap) {
        glSurfaceView.setImageBitmap(bitmap)
    }
}
