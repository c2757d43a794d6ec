package app.family.layer

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.sm.family.pelratec.fragments.PreviewFragment
import com.sm.family.pelratec.model.FrameTemplate
import kotlin.jvm.internal.Ref

/**
 * The editor's observers of the template list after a filter (kind 0: value is a Ref to the
 * filtered photo) or an adjustment (other kinds: value is the adjusted photo).
 */
class PreviewCallback : Observer<Any?> {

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
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val models = data as List<FrameTemplate>
                PreviewFragment.onFilterTemplatesLoaded(value as Ref.ObjectRef<Bitmap>, fragment, models)
            }
            else -> {
                val models = data as List<FrameTemplate>
                PreviewFragment.onAdjectTemplatesLoaded(value as Bitmap, fragment, models)
            }
        }
    }
}
