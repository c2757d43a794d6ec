package app.search

import androidx.recyclerview.widget.RecyclerView
import common.ItemSearchBinding

/** A search result row. */
class SearchViewHolder(val binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root)
