package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import ads.ItemGridAdBinding

/** An ad cell of the content grids. */
class GridAdViewHolder(val binding: ItemGridAdBinding) : RecyclerView.ViewHolder(binding.root)
