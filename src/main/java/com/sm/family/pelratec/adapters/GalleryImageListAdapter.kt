package com.sm.family.pelratec.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sm.family.pelratec.R
import com.sm.family.pelratec.model.ImageItem
import java.io.File

/** The editor's gallery strip: a thumbnail per image; a tap hands the image to callback. */
class GalleryImageListAdapter(
    private val context: Context,
    private val images: List<ImageItem>,
    private val callback: PreviewCallback,
) : RecyclerView.Adapter<GalleryImageListAdapter.ImageHolder>() {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.sample_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder(
        LayoutInflater.from(context).inflate(R.layout.item_frame_sample, parent, false)
    )

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = images[position]
        Glide.with(holder.image).load(File(item.path)).placeholder(R.drawable.loading).into(holder.image)
        holder.itemView.setOnClickListener { callback.onImageItem(item) }
    }

    override fun getItemCount() = images.size
}
