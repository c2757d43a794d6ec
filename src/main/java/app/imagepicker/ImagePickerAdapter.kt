/*
 * RecyclerView adapter for the picker's folder list: each row shows a folder's name and its cover
 * image loaded through Glide. The row at index selected is drawn in the highlight colour and every
 * other row in black. Clicks go to an IndexedClickListener built with this adapter, the row
 * position and kind 16.
 */
package app.imagepicker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.IndexedClickListener
import app.imagepicker.model.ImageFolder
import com.bumptech.glide.Glide
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.imagePicker.ImagePickerActivity

/** The picker's folder strip; the selected folder is marked and a tap shows its images. */
class ImagePickerAdapter(val activity: ImagePickerActivity?, private val folders: List<ImageFolder>) :
    RecyclerView.Adapter<ImagePickerAdapter.FolderHolder>() {
    /**
     * Index of the highlighted row, the first row by default; a change shows only after the rows
     * are bound again.
     */
    var selected = 0

    class FolderHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.folder_cover)
        val name: TextView = view.findViewById(R.id.folder_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FolderHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_picker_folder, parent, false)
    )

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = folders[position]
        holder.name.text = folder.name
        // Both branches set a colour because holders are recycled; without the black branch a
        // reused row would keep the highlight.
        holder.name.setTextColor(if (position == selected) Color.parseColor("#C62828") else Color.BLACK)
        // Glide ties the request to the cover view, so a recycled row drops its earlier load; the
        // placeholder shows until the cover arrives.
        Glide.with(holder.cover).load(folder.cover).placeholder(R.drawable.ic_photo_black_48dp).into(holder.cover)
        holder.itemView.setOnClickListener(IndexedClickListener(this, position, 16))
    }

    override fun getItemCount() = folders.size
}
