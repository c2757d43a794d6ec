package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import bindings.QuoteBinding

/** A quote card of the quotes grid. */
class QuoteCardViewHolder(val binding: QuoteBinding) : RecyclerView.ViewHolder(binding.root)
