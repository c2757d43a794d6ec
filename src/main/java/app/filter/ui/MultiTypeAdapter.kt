/*
 * Serves one of three row kinds per adapter, chosen once by the viewType given at construction
 * rather than per position. Mode 0 shows quote cards, mode 1 shows filter previews, and any other
 * value shows template categories, each with a nested list. onCreateViewHolder and
 * onBindViewHolder both switch on this.viewType, so one instance never mixes kinds. The untyped
 * fields data, payload and extra change meaning with the mode and are cast without checks. Binding
 * in mode 1 writes the row's filter values into static fields of FilterActivityLayout before
 * drawing from them.
 */
package app.filter.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.sm.family.pelratec.R
import com.sm.family.pelratec.adapters.TemplatePickCallback
import com.sm.family.pelratec.adapters.TemplateViewHolder
import com.sm.family.pelratec.filterDialogFragment.FilterActivityLayout
import com.sm.family.pelratec.model.FilterData
import com.sm.family.pelratec.model.FrameTemplate
import com.sm.family.pelratec.model.Template
import app.dispatch.TaggedHolder
import logging.Logger
import bindings.QuoteBinding
import androidx.viewbinding.ViewBindings
import app.template.adapter.MultiTypeAdapter as HomeTypeAdapter
import pelratec.clicks.ItemClickListener
import clicks.FilterViewHolder
import kotlin.jvm.internal.Ref

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val viewType: Int
    /**
     * Mode 1 expects an Array<FilterData> here, and every other mode expects an ArrayList. The
     * viewType constructor leaves it null, so getItemCount throws until it is assigned.
     */
    var data: Any? = null

    /**
     * Mode 0 reads text colour strings from payload and card colour strings from extra, both
     * indexed by position % 5. Mode 1 reads the source Bitmap from payload.
     */
    var payload: Any? = null
    var extra: Any? = null

    constructor(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * The context is not used. This constructor builds the template-category mode with an empty
     * list.
     */
    constructor(context: Context) {
        this.viewType = 2
        data = ArrayList<Any?>()
    }


    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (data as ArrayList<*>).size
            1 -> (data as Array<FilterData>).size
            2 -> (data as ArrayList<*>).size
            else -> (data as ArrayList<*>).size
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {
            0 -> {


                (holder as QuotesViewHolder).binding.apply {
                    // A row at position 7 takes colour entry 2 from both arrays, so each array
                    // needs at least five entries.
                    val colorIndex = position % 5
                    card.setCardBackgroundColor(Color.parseColor((extra as Array<String>)[colorIndex]))
                    text.setTextColor(Color.parseColor((payload as Array<String>)[colorIndex]))
                    text.text = (data as ArrayList<*>)[position] as CharSequence?
                }
            }
            1 -> {
                (holder as FilterViewHolder).apply {

                    // The first row gets its own background colour resource, and all other rows
                    // share filter_row.
                    if (position == 0)
                        holder.container.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.filter_first_row))
                    else

                        holder.container.setBackgroundColor(holder.itemView.context.resources.getColor(R.color.filter_row))

                    holder.image.setImageResource(R.drawable.filter_thumb)

                    // These static fields must be written before the matrix below is built,
                    // because the matrix reads them back. After a scroll they hold the values of
                    // the row bound last.
                    FilterActivityLayout.redScale = (data as Array<FilterData>)[position].red
                    FilterActivityLayout.greenScale = (data as Array<FilterData>)[position].green
                    FilterActivityLayout.blueScale = (data as Array<FilterData>)[position].blue
                    FilterActivityLayout.saturation = (data as Array<FilterData>)[position].saturation


                    // Original bitmap and a filtered counterpart
                    val originalBitmap: Bitmap = payload as Bitmap
                    // A new ARGB_8888 bitmap the size of payload is allocated on every bind, and
                    // the source is redrawn into it, so payload itself is not modified.
                    val filteredBitmap: Bitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(filteredBitmap)
                    val paint = Paint()

                    // Create a ColorMatrix for manipulation
                    val colorMatrix = ColorMatrix()
                    colorMatrix.setSaturation(FilterActivityLayout.saturation)
                    val emphasize = ColorMatrix()
                    emphasize.setScale(FilterActivityLayout.redScale, FilterActivityLayout.greenScale, FilterActivityLayout.blueScale, 1f)
                    // postConcat applies the channel scale after the saturation change. Example:
                    // saturation 0 turns a pixel into grey 100,100,100, and scales 1.2, 1.0, 0.8
                    // then make it 120,100,80.
                    colorMatrix.postConcat(emphasize)

                    // Apply the ColorMatrix to Paint
                    paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

                    // Draw the original bitmap onto the canvas with the filter
                    canvas.drawBitmap(originalBitmap, 0f, 0f, paint)

                    // Set the filtered bitmap to the ImageView
                    holder.image.setImageBitmap(filteredBitmap)

                    // Title of the filter
                    val title = (data as Array<FilterData>)[position].text
                    holder.title.text = title

                    // Use ObjectRef to hold FilterData instance

                    val filter = Ref.ObjectRef<FilterData?>()
                    filter.element = (data as Array<FilterData>)[position]
                    holder.container.setOnClickListener(
                        ItemClickListener(
                            this@MultiTypeAdapter, filter, position
                        )
                    )
                }
            }
            else -> {
                val viewHolder = (holder as TemplateViewHolder)
                val model = (data as ArrayList<*>)[position] as Template
                viewHolder.binding.apply {
                    (second as TextView).text = model.catName
                    // A new nested adapter and list are built on each bind and filled from the
                    // category's frameTemplateList. The adapter is then installed on the inner
                    // RecyclerView, taken from binding.first, while binding.second is cast to
                    // TextView for the name.
                    val adapter = HomeTypeAdapter(15)
                    val items = ArrayList<Any?>()
                    adapter.items = items
                    val list: List<FrameTemplate> = model.frameTemplateList
                    items.clear()
                    items.addAll(list)
                    adapter.notifyDataSetChanged()
                    (first as RecyclerView).adapter = adapter
                    println(Logger.concat("category  Name ", model.catName))
                    println("category list  " + model.frameTemplateList)
                    viewHolder.itemView.setOnClickListener(ItemClickListener(this@MultiTypeAdapter, position, model, 3))
                    // The pick callback is attached after the nested adapter is installed, and it
                    // records this adapter and the outer row position.
                    adapter.owner = TemplatePickCallback(this@MultiTypeAdapter, position)

                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // Switches on the field, not the parameter, so every holder created matches the adapter's
        // single mode.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558682, parent, false)
                // missingId names the view being looked up, so the thrown exception reports the
                // first one that is missing.
                var missingId = 2131362703
                val card = ViewBindings.findChildViewById<View>(view, 2131362703) as MaterialCardView?
                if (card != null) {
                    missingId = 2131362994
                    val text = ViewBindings.findChildViewById<View>(view, 2131362994) as TextView?
                    if (text != null) {
                        val binding = QuoteBinding(view as ConstraintLayout, card, text)
                        return QuotesViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(2131558554, parent, false)

                FilterViewHolder(view).also {
                    it.image = view.findViewById<ShapeableImageView>(2131362934)
                    it.title = view.findViewById<TextView>(2131362299)
                    it.container = view.findViewById<ConstraintLayout>(2131362737)
                }


            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558561, parent, false)
                var missingId = 2131362745
                val list = ViewBindings.findChildViewById<View>(view, 2131362745) as RecyclerView?
                if (list != null) {
                    missingId = 2131362966
                    val name = ViewBindings.findChildViewById<View>(view, 2131362966) as TextView?
                    if (name != null) {
                        missingId = 2131362967
                        // This third child is only checked for presence and is not kept in the
                        // binding, yet its absence still throws.
                        if (ViewBindings.findChildViewById<View>(view, 2131362967) as TextView? != null) {
                            val layout = view as ConstraintLayout
                            val binding = TaggedHolder(layout, list, name, 12)
                            val bindingView = TemplateViewHolder(layout)
                            bindingView.binding = binding
                            return bindingView
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }


        }

    }
}
