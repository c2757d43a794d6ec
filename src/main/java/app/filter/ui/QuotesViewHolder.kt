package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import bindings.QuoteBinding

/** A quote card row of MultiTypeAdapter's quote mode. */
class QuotesViewHolder(val binding: QuoteBinding) : RecyclerView.ViewHolder(binding.root)
