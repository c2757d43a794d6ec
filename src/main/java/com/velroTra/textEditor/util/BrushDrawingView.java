/*
 * A bare View that only stores the listener it is given. setBrushViewChangeListener replaces any
 * earlier listener, and null is accepted.
 */
package com.velroTra.textEditor.util;

import android.content.Context;
import android.view.View;

/** The drawing layer over the editor's image; it tells its listener about its changes. */
public class BrushDrawingView extends View {

    private BrushViewChangeListener listener;

    public BrushDrawingView(Context context) {
        super(context);
    }

    public void setBrushViewChangeListener(BrushViewChangeListener listener) {
        this.listener = listener;
    }
}
