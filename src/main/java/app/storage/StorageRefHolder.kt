/*
 * RecyclerView adapter over Firebase Storage references, reusing MultiTypeAdapter's ItemHolder and
 * the category row layout. Items are filled from outside through items. Each row shows the file
 * name and a Glide image of the reference. A tap goes to an IndexedClickListener given this
 * adapter itself, so it can reach items and callback.
 */
package app.storage

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.IndexedClickListener
import app.home.adapter.MultiTypeAdapter
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference
import com.talvinex.shyari.R

/**
 * A list of Storage files (the video status list): a tap resolves the file's download address
 * (IndexedClickListener kind 21) and hands it to the click handler with its position.
 */
class StorageRefHolder(val clickHandler: (Any?, Any?) -> Any?) : RecyclerView.Adapter<MultiTypeAdapter.ItemHolder>() {
    /**
     * Untyped, but onBindViewHolder casts each entry to StorageReference, so every entry must be
     * one.
     */
    val items = ArrayList<Any?>()

    /** The handler as the download step calls it: position and address. */
    val callback: (Int, Uri) -> Unit = { position, uri -> clickHandler(position, uri) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MultiTypeAdapter.ItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
    )

    override fun onBindViewHolder(holder: MultiTypeAdapter.ItemHolder, position: Int) {
        val item = items[position] as StorageReference
        holder.name.text = item.name
        // Glide ties the load to the icon view and shows the placeholder until the image arrives.
        Glide.with(holder.icon).load(item).placeholder(R.drawable.ic_photo_black_48dp).into(holder.icon)
        // A new listener on every bind, so it always carries the row's current position.
        holder.itemView.setOnClickListener(IndexedClickListener(this, position, 21))
    }

    override fun getItemCount() = items.size
}

/**
 * A second name for the same adapter class.
 */
typealias StorageImageAdapter = StorageRefHolder
