/*
 * Wraps one profile card row's binding together with the adapter that created it; the six aliases
 * below all name this same holder.
 */
package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.filter.ui.MultiViewAdapter
import cards.ItemCardBinding

/**
 * A profile card row of MultiViewAdapter's card-design mode; the row's style comes from its binding.
 */
class ProfileCardHolder(val adapter: MultiViewAdapter, val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * All six style names resolve to one class, so a type check cannot tell the card styles apart;
 * only the binding differs.
 */
typealias DefaultCardHolder = ProfileCardHolder
typealias ShortCardHolder = ProfileCardHolder
typealias OutlinedCardHolder = ProfileCardHolder
typealias FilledCardHolder = ProfileCardHolder
typealias CompactCardHolder = ProfileCardHolder
typealias FallbackCardHolder = ProfileCardHolder
