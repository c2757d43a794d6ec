/*
 * Shows frame templates in a RecyclerView, one row per template. Each row stacks three images: a
 * photo bitmap shared by every row, and the template's foreground and background, which Glide
 * loads over a loading placeholder. updateItems swaps the list and the bitmap together and redraws
 * every row. A tap on a row goes to an IndexedClickListener with that row's position.
 * onCreateViewHolder checks the item layout's views one by one and throws, naming the first one it
 * cannot find.
 */
package com.sm.family.pelratec.adapters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.HomeBinding
import callbacks.FrameSelectionListener
import app.home.adapter.IndexedClickListener
import com.bumptech.glide.Glide
import com.sm.family.pelratec.R
import com.sm.family.pelratec.model.FrameTemplate

class FrameTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Always the same list instance: init creates it and updateItems only clears and refills it.
     */
    lateinit var items: ArrayList<FrameTemplate>
    /**
     * Every row shows this bitmap; until updateItems runs it is null and the photo view shows
     * nothing.
     */
    var bitmap: Bitmap? = null
    init {
        this.items = arrayListOf<FrameTemplate>()
    }
    var listener: FrameSelectionListener? = null

    /**
     * notifyDataSetChanged rebinds all visible rows, because no per-item difference is computed.
     */
    fun updateItems(newItems: List<FrameTemplate>, bitmap: Bitmap) {
        this.bitmap = bitmap
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size

    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns FrameViewHolder.
        val frameHolder = holder as FrameViewHolder
        val binding = frameHolder.binding
        (binding.photoView as ImageView).setImageBitmap(bitmap)
        // Both loads use the row's context; the loading drawable shows until each image arrives.
        Glide.with(frameHolder.itemView.context)
            .load(items[position].forground)
            .placeholder(R.drawable.loading)
            .into(binding.foregroundView as ImageView)
        Glide.with(frameHolder.itemView.context)
            .load(items[position].background)
            .placeholder(R.drawable.loading)
            .into(binding.backgroundView as ImageView)

        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        frameHolder.itemView.setOnClickListener(
            IndexedClickListener(this, position, 18))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_frame_template, parent, false)
        // missingId moves forward before each nested lookup. If frame_card is absent, for example,
        // the loop stops at that check and the message names frame_card. frame_card and
        // frame_content are only checked and are not put into the binding.
        var missingId = R.id.frame_background
        val backgroundView = ViewBindings.findChildViewById<View>(view, R.id.frame_background) as ImageView?
        if (backgroundView != null) {
            missingId = R.id.frame_card
            if ((ViewBindings.findChildViewById<View>(view, R.id.frame_card) as CardView?) != null) {
                missingId = R.id.frame_content
                if ((ViewBindings.findChildViewById<View>(view, R.id.frame_content) as ConstraintLayout?) != null) {
                    missingId = R.id.frame_foreground
                    val foregroundView = ViewBindings.findChildViewById<View>(view, R.id.frame_foreground) as ImageView?
                    if (foregroundView != null) {
                        missingId = R.id.frame_photo
                        val photoView = ViewBindings.findChildViewById<View>(view, R.id.frame_photo) as ImageView?
                        if (photoView != null) {
                            // The cast expects the item layout's root to be a ConstraintLayout.
                            val layout = view as ConstraintLayout
                            val holderBinding = HomeBinding(layout, backgroundView, foregroundView, photoView, 8)
                            return FrameViewHolder(layout).apply {
                                this.binding = holderBinding
                            }
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
