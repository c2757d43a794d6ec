/*
 * Binds a list of categories into banner cells: each row shows the category's name and its icon
 * loaded through Glide, and its click is routed through IndexedClickListener back to this adapter.
 */
package app.components

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.IndexedClickListener
import app.home.adapter.MultiTypeAdapter
import com.bumptech.glide.Glide
import com.talvinex.shyari.R
import com.talvinex.shyari.model.CategoriesModel

/**
 * The home dashboard's banner strip of categories; a tap goes to the click handler, held as
 * [kind] (IndexedClickListener kind 8).
 */
class ComponentFactory(clickHandler: Any) : RecyclerView.Adapter<MultiTypeAdapter.ItemHolder>() {
    val kind: Any = clickHandler
    /**
     * Filled by the caller; getItemCount reads its size and onBindViewHolder casts each entry, so
     * only CategoriesModel entries may be added.
     */
    val items = ArrayList<Any?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MultiTypeAdapter.ItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
    )

    override fun onBindViewHolder(holder: MultiTypeAdapter.ItemHolder, position: Int) {
        // Every item must be a CategoriesModel, or this cast throws.
        val item = items[position] as CategoriesModel
        holder.name.text = item.name
        Glide.with(holder.icon).load(item.icon).placeholder(R.drawable.ic_photo_black_48dp).into(holder.icon)
        holder.itemView.setOnClickListener(IndexedClickListener(this, position, 8))
    }

    override fun getItemCount() = items.size
}
