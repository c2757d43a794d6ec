package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import binding.CardItemBinding

/** An image cell of the content grids. */
class GridImageViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)
