package app.search

import androidx.recyclerview.widget.RecyclerView
import common.FallbackAdCallback

/** A search result row. */
class SearchViewHolder(val binding: FallbackAdCallback) : RecyclerView.ViewHolder(binding.root)
