package pelratec.clicks

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

    val templatedata: RecyclerView.Adapter<*>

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
    public constructor(holder: RecyclerView.Adapter<*>, position: Int, templatedata: Any,kind: Int) {

        this.kind = kind

        this.holder = templatedata

        this.templatedata = holder

        this.position = position
    }

    override fun onClick(view: View) {

        val position: Int = position

        val holder: Any = holder

        val templatedata: RecyclerView.Adapter<*> = templatedata

        // Each branch casts templatedata and holder to the types its constructor stored; a
        // mismatched kind throws ClassCastException.
        when (kind) {
             1 -> {

                // The extra callback is optional; when it is null the click does nothing.
                val adapter = templatedata as app.template.adapter.MultiTypeAdapter

                 (adapter.owner as FrameLambda?)?.invoke(position, (holder as Ref.ObjectRef<*>).element)
            }

            2 -> {

                val adapter = templatedata as app.template.adapter.MultiTypeAdapter

                (adapter.owner as TemplatePickCallback?)?.invoke(position, (holder as Ref.ObjectRef<*>).element, adapter.items)
            }
             0 -> {

                val adapter = templatedata as app.filter.ui.MultiTypeAdapter

                val filterholder = adapter.extra as TaggedHolder

                // position must be a valid index into FilterPresets.filters. The values go into
                // static fields, so they outlive this listener and are shared by all users.
                FilterActivityLayout.scaleX = FilterPresets.filters[position].red

                FilterActivityLayout.scaleY = FilterPresets.filters[position].green

                FilterActivityLayout.offsetX = FilterPresets.filters[position].blue

                FilterActivityLayout.offsetY = FilterPresets.filters[position].saturation

                val holder = TaggedHolder((filterholder.second as FilterActivityLayout).binding.imageView, filterholder.first as Bitmap)

                val filterName = FilterActivityLayout.scaleX

                val brightness = FilterActivityLayout.scaleY

                val alpha = FilterActivityLayout.offsetX

                // Every click starts its own job in a new scope with no shared parent.
                CoroutineScope(Dispatchers.Default).launch {
                    BitmapFilterCoroutine(holder, filterName, brightness, alpha)
                }

            }else -> {

                // The default kind expects holder to be a Template and the extra to be a
                // CategoryClickHandler.
                val adapter = templatedata as FilterAdapter

                (adapter.extra as CategoryClickHandler?)?.invoke(position, (holder as Template).catName)


            }
        }

    }
}
