/*
 * A FrameLayout that owns a PopupWindow and forwards a chosen Float to the onOption callback;
 * applyOption gives Java callers static access to that callback.
 */
package app.picker

import android.content.Context
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * A popup list of labelled values (MixedItemAdapter's label mode); choosing one applies its value.
 */
class FloatOptionPopup(context: Context, private val onOption: (Float) -> Unit) : FrameLayout(context) {
    val popupWindow = PopupWindow(context)

    companion object {
        @JvmStatic
        fun applyOption(picker: FloatOptionPopup, value: Float) = picker.onOption(value)
    }
}
