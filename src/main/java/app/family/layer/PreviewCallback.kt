package app.family.layer

import android.graphics.Bitmap
import androidx.lifecycle.Q_2
import com.sm.family.pelratec.fragments.PreviewFragment
import kotlin.jvm.internal.w_2

/**
 * Kind 0 expects filter models with a w_2 value; any other kind expects strings with a Bitmap.
 */
class PreviewCallback : Q_2<Any?> {

    private val value: Any

    private val fragment: PreviewFragment

    private val kind: Int

    constructor(value: Any, fragment: PreviewFragment, kind: Int) {
        this.value = value
        this.fragment = fragment
        this.kind = kind
    }

    /**
     * A wrong value type throws ClassCastException here. List element types are not checked by
     * these casts.
     */
    override fun a(data: Any?) {
        when (kind) {
            0 -> {
                val models = data as List<FilterModel>
                PreviewFragment.onFilterTemplatesLoaded(value as w_2, fragment, models)
            }
            else -> {
                val models = data as List<String>
                PreviewFragment.onAdjectTemplatesLoaded(value as Bitmap, fragment, models)
            }
        }
    }
}
