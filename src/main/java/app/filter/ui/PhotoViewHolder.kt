package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import images.ImageOnlyBinding

/** A card/GIF/sticker page of MultiViewAdapter (kind 0). */
class PhotoViewHolder(val binding: ImageOnlyBinding) : RecyclerView.ViewHolder(binding.root)
