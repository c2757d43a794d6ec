package pelratec.clicks

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.F_2
import app.family.layer.CategoryClickHandler
import app.family.layer.FrameLambda
import app.filter.presets.FilterPresets
import app.filter.ui.MultiTypeAdapter as FilterAdapter
import filters.BitmapFilterCoroutine
import app.dispatch.TaggedHolder
import com.sm.family.pelratec.adapters.TemplatePickCallback
import com.sm.family.pelratec.filterDialogFragment.FilterActivityLayout
import com.sm.family.pelratec.model.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One click listener shared by several adapters; kind picks the adapter type and callback used in
 * onClick.
 */
class ItemClickListener : View.OnClickListener {

    val kind: Int

    val holder: Any

    val templatedata: F_2

    val position: Int

    /**
     * Filter constructor: kind is fixed at 0, so a click applies a filter preset.
     */
    public constructor(context: FilterAdapter,filterList: Ref.ObjectRef<*>, position: Int) {
        this.kind = 0

        this.holder = filterList

        this.templatedata = context

        this.position = position
    }

    /**
     * Arguments are stored crosswise: the adapter goes into templatedata and the payload into
     * holder.
     */
    public constructor(holder: F_2, position: Int, templatedata: Any,kind: Int) {

        this.kind = kind

        this.holder = templatedata

        this.templatedata = holder

        this.position = position
    }

    override fun onClick(view: View) {

        val position: Int = position

        val holder: Any = holder

        val templatedata: F_2 = templatedata

        // Each branch casts templatedata and holder to the types its constructor stored; a
        // mismatched kind throws ClassCastException.
        when (kind) {
             1 -> {

                // The extra callback is optional; when it is null the click does nothing.
                val adapter = templatedata as app.template.adapter.MultiTypeAdapter

                 (adapter.getExtra() as FrameLambda?)?.invoke(position, (holder as Ref.ObjectRef<*>).element)
            }

            2 -> {

                val adapter = templatedata as app.template.adapter.MultiTypeAdapter

                (adapter.getExtra() as TemplatePickCallback?)?.invoke(position, (holder as Ref.ObjectRef<*>).element, adapter.getItems())
            }
             0 -> {

                val adapter = templatedata as app.filter.ui.MultiTypeAdapter

                val filterholder = adapter.getExtra() as TaggedHolder<Bitmap, FilterActivityLayout>

                // position must be a valid index into FilterPresets.filters. The values go into
                // static fields, so they outlive this listener and are shared by all users.
                FilterActivityLayout.scaleX = FilterPresets.filters[position].getRed()

                FilterActivityLayout.scaleY = FilterPresets.filters[position].getGreen()

                FilterActivityLayout.offsetX = FilterPresets.filters[position].getBlue()

                FilterActivityLayout.offsetY = FilterPresets.filters[position].getSaturation()

                val holder = TaggedHolder(filterholder.second.binding.imageView, filterholder.first)

                val filterName = FilterActivityLayout.scaleX

                val brightness = FilterActivityLayout.scaleY

                val alpha = FilterActivityLayout.offsetX

                // Every click starts its own job in a new scope with no shared parent.
                CoroutineScope(Dispatchers.b).launch {
                    BitmapFilterCoroutine(holder, filterName, brightness, alpha)
                }

            }else -> {

                // The default kind expects holder to be a Template and the extra to be a
                // CategoryClickHandler.
                val adapter = templatedata as FilterAdapter

                (adapter.getExtra() as CategoryClickHandler?)?.invoke(position, (holder as Template).getCatName())


            }
        }

    }
}
