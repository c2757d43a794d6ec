package app.syvefen

import androidx.recyclerview.widget.RecyclerView
import images.ImageOnlyBinding

/** A page of the saved-item viewer (MultiViewAdapter's other kinds): the saved image. */
class FallbackImageHolder(val binding: ImageOnlyBinding) : RecyclerView.ViewHolder(binding.root)
