/*
 * Thumbnail list of FrameTemplate samples. items and owner are set from outside; every entry must
 * be a FrameTemplate, and owner only decides the click kind. Each bind creates an
 * ItemClickListener with this adapter, the position and a box holding the template.
 */
package app.template.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sm.family.pelratec.adapters.TemplatePickCallback
import com.talvinex.shyari.R
import com.sm.family.pelratec.model.FrameTemplate
import kotlin.jvm.internal.Ref
import pelratec.clicks.ItemClickListener

/**
 * Frame thumbnails (each FrameTemplate's sample). A tap goes to owner through ItemClickListener:
 * a TemplatePickCallback inside a frame-group row (kind 2), otherwise a FrameLambda (kind 1).
 */
class MultiTypeAdapter(kind: Int) : RecyclerView.Adapter<MultiTypeAdapter.SampleHolder>() {
    var items = ArrayList<Any?>()
    var owner: Any? = null

    /**
     * The Context form ignores the context and uses kind 1.
     */
    constructor(context: Context) : this(1)

    class SampleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.sample_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SampleHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_frame_sample, parent, false)
    )

    override fun onBindViewHolder(holder: SampleHolder, position: Int) {
        val template = items[position] as FrameTemplate
        // The placeholder shows while the sample loads; the request is tied to the row's image
        // view.
        Glide.with(holder.image).load(template.sample).placeholder(R.drawable.loading).into(holder.image)
        // The template goes into a Ref.ObjectRef box, the form ItemClickListener takes.
        val ref = Ref.ObjectRef<Any?>()
        ref.element = template
        // owner is checked at bind time, so a change affects only rows bound afterwards. Example:
        // a TemplatePickCallback owner gives kind 2; null or any other owner gives 1.
        holder.itemView.setOnClickListener(
            ItemClickListener(this, position, ref, if (owner is TemplatePickCallback) 2 else 1)
        )
    }

    override fun getItemCount() = items.size
}
