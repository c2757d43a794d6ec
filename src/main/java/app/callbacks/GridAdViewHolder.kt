package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import ads.FallbackAdCallback

/** An ad cell of the content grids. */
class GridAdViewHolder(val binding: FallbackAdCallback) : RecyclerView.ViewHolder(binding.root)
