/*
 * Routes a recycler row click by kind. Kinds 1 and 2 call the template adapter's owner callback
 * with the position and the payload's referenced item. Kind 0 applies the preset filter at the
 * position to an image off the main thread. Any other kind passes the Template's category name to
 * the adapter's CategoryClickHandler. Position and payload are fixed at construction, so they
 * describe the row as it was when the listener was made.
 */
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

class ItemClickListener : View.OnClickListener {

    /**
     * Fixed at 0 by the filter constructor; values other than 0, 1 and 2 take the default branch.
     */
    val kind: Int

    /**
     * Kinds 1 and 2 read a Ref.ObjectRef's element, the default kind expects a Template, and kind
     * 0 does not read it.
     */
    val payload: Any

    val adapter: RecyclerView.Adapter<*>

    val position: Int

    /**
     * Used for filter rows; the click applies FilterPresets.filters at position.
     */
    public constructor(adapter: FilterAdapter,filter: Ref.ObjectRef<*>, position: Int) {
        this.kind = 0

        this.payload = filter

        this.adapter = adapter

        this.position = position
    }

    /**
     * The adapter of the clicked row, its position, and the row's item (payload) for kind.
     */
    public constructor(adapter: RecyclerView.Adapter<*>, position: Int, payload: Any,kind: Int) {

        this.kind = kind

        this.payload = payload

        this.adapter = adapter

        this.position = position
    }

    override fun onClick(view: View) {

        // Each branch casts adapter and payload to the types its constructor stored; a
        // mismatched kind throws ClassCastException.
        when (kind) {
             1 -> {

                val adapter = this.adapter as app.template.adapter.MultiTypeAdapter

                 (adapter.owner as FrameLambda?)?.invoke(position, (payload as Ref.ObjectRef<*>).element)
            }

            2 -> {

                val adapter = this.adapter as app.template.adapter.MultiTypeAdapter

                (adapter.owner as TemplatePickCallback?)?.invoke(position, (payload as Ref.ObjectRef<*>).element, adapter.items)
            }
             0 -> {

                val adapter = this.adapter as app.filter.ui.MultiTypeAdapter

                // The extra must pair the source Bitmap (first) with the FilterActivityLayout
                // (second).
                val filterholder = adapter.extra as TaggedHolder

                // Writes the preset into static fields shared by every FilterActivityLayout; a
                // position outside FilterPresets.filters throws.
                FilterActivityLayout.redScale = FilterPresets.filters[position].red

                FilterActivityLayout.greenScale = FilterPresets.filters[position].green

                FilterActivityLayout.blueScale = FilterPresets.filters[position].blue

                FilterActivityLayout.saturation = FilterPresets.filters[position].saturation

                val target = TaggedHolder((filterholder.second as FilterActivityLayout).binding.imageView, filterholder.first as Bitmap)

                // Copying into locals before launch makes the coroutine use this click's values
                // even if a later click changes the static fields.
                val redScale = FilterActivityLayout.redScale

                val greenScale = FilterActivityLayout.greenScale

                val blueScale = FilterActivityLayout.blueScale

                // A new scope on Dispatchers.Default runs the bitmap filtering off the main
                // thread.
                CoroutineScope(Dispatchers.Default).launch {
                    BitmapFilterCoroutine(target, redScale, greenScale, blueScale)
                }

            }else -> {

                // The default kind expects payload to be a Template and the extra to be a
                // CategoryClickHandler.
                val adapter = this.adapter as FilterAdapter

                (adapter.extra as CategoryClickHandler?)?.invoke(position, (payload as Template).catName)


            }
        }

    }
}
