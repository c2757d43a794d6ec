package com.velroTra.textEditor.util;

/** Listens to a BrushDrawingView. */
public interface BrushViewChangeListener {
}
