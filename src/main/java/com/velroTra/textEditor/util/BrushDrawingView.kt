package com.velroTra.textEditor.util

import android.content.Context
import android.view.View

/** The drawing layer over the editor's image; it tells its listener about its changes. */
class BrushDrawingView(context: Context) : View(context) {
    private var listener: BrushViewChangeListener? = null

    fun setBrushViewChangeListener(listener: BrushViewChangeListener) {
        this.listener = listener
    }
}

/** Listens to a BrushDrawingView. */
interface BrushViewChangeListener
