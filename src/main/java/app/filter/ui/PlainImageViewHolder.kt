package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import images.ImageRowBinding

/** A wallpaper page of MultiViewAdapter (kind 1): the set-wallpaper dialog reads its image. */
class PlainImageViewHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root)
