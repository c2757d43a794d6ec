/*
 * Stacks two full-size children in a FrameLayout, building both itself in the constructor. It
 * exposes them as final fields so callers work on each layer directly; setImageSource only
 * forwards a bitmap to the image layer.
 */
package com.velroTra.textEditor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.wysaid.view.ImageGLSurfaceView;

/** The photo editor's canvas: the filtered image (glSurfaceView) under a drawing layer. */
public class PolishView extends FrameLayout {

    public final ImageGLSurfaceView glSurfaceView;

    public final BrushDrawingView brushDrawingView;

    public PolishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glSurfaceView = new ImageGLSurfaceView(context, null);
        brushDrawingView = new BrushDrawingView(context);
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so it is drawn above the image view and is offered touches first.
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageSource(Bitmap bitmap) {
        glSurfaceView.setImageBitmap(bitmap);
    }
}
