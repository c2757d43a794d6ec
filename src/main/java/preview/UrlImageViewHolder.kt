package preview

import androidx.recyclerview.widget.RecyclerView
import images.ImageOnlyBinding

/** A page that shows one image by its address (MultiViewAdapter kind 2). */
class UrlImageViewHolder(val binding: ImageOnlyBinding) : RecyclerView.ViewHolder(binding.root)
