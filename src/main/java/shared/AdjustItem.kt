/*
 * Converts between dial positions and a value range split at origin, so each side of the dial
 * scales on its own.
 */
package shared

import android.graphics.drawable.Drawable

/**
 * One adjustment of the adjust screen: its label and icon, and its value range (min, origin, max);
 * intensity starts at origin.
 */
class AdjustItem(val label: String, val icon: Drawable?, val min: Float, val origin: Float, val max: Float) {
    var intensity = origin

    /** The value for a dial position: -50 gives min, 0 origin, 50 max. */
    fun valueAt(degrees: Int): Float =
        if (degrees >= 0) origin + (max - origin) * degrees / 50f else origin + (origin - min) * degrees / 50f

    /** The dial position that gives the current intensity. */
    fun degrees(): Int = when {
        // With min 0, origin 1 and max 2, intensity 1.5 gives 25; toInt truncates toward zero, so
        // 1.299 gives 14, not 15.
        intensity > origin && max > origin -> ((intensity - origin) / (max - origin) * 50).toInt()
        // Each branch first checks that its side has width, so a side whose end equals origin
        // yields 0 instead of an infinite or NaN result.
        intensity < origin && origin > min -> ((intensity - origin) / (origin - min) * 50).toInt()
        else -> 0
    }
}
