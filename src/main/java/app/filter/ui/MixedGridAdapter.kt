/*
 * Fills a RecyclerView where every fourth row is a banner slot filled by RewardedAdManager and
 * every other row is a tinted quote card. getItemCount adds one slot per three quotes, and
 * getItemViewType picks the row kind. onBindViewHolder turns the adapter position back into an
 * item index for the text, the colours and the click listener. items stays empty until submitList
 * is called.
 */
package app.filter.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.bitmap.ActionHandler
import app.home.adapter.IndexedClickListener
import app.ads2.RewardedAdManager
import layouts.AdBannerBinding
import androidx.viewbinding.ViewBindings
import com.talvinex.shyari.R
import bindings.QuoteBinding

/**
 * Rows alternate between quote cards (QUOTE_VIEW_TYPE) and banner slots (type 0). Quote cards are
 * indexed into items with the banner slots skipped.
 */
class MixedGridAdapter(val listener: ActionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Text and card colours are paired by index. The quote at item index i takes entry i % 5 of
     * each array, so items 0 and 5 look alike.
     */
    val textColors = arrayOf("#7d5630", "#7d3030", "#68307d", "#52461e", "#255a1c")
    val cardColors = arrayOf("#fffdb9", "#ffbdc2", "#debefe", "#ffefb9", "#c1ffb9")
    /**
     * Holds only quotes, with no placeholders for banners. onBindViewHolder casts each entry to
     * CharSequence?, so entries of any other type fail when they are bound.
     */
    val items = ArrayList<Any?>()
    val QUOTE_VIEW_TYPE = 1
    /**
     * Read only when a banner slot is bound, where it is passed to
     * RewardedAdManager.showAdInLayout.
     */
    var activity: Activity = Activity()

    /** Shows these quotes in place of the ones shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        // A null list leaves the adapter empty rather than keeping the old quotes.
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == QUOTE_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(2131558683, parent, false)
            // missingId tracks the lookup in progress, so the exception names the first child view
            // that was not found.
            var missingId = 2131362703
            val card = ViewBindings.findChildViewById<MaterialCardView>(view, 2131362703)
            if (card != null) {
                missingId = 2131362994
                val text = ViewBindings.findChildViewById<TextView>(view, 2131362994)
                if (text != null) {
                    val binding = QuoteBinding(view as ConstraintLayout, card, text)
                    return QuoteCardViewHolder(binding)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            val binding = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
            AdBannerViewHolder(binding)
        }
    }

    // Every fourth position is a banner slot (view type 0)
    override fun getItemViewType(position: Int): Int {
        return if ((position + 1) % 4 == 0) 0 else QUOTE_VIEW_TYPE
    }

    // Every fourth position is a banner, so n quotes need n + n / 3 positions.
    override fun getItemCount(): Int = items.size + items.size / 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.getItemViewType() == QUOTE_VIEW_TYPE) {
            val quoteHolder = holder as QuoteCardViewHolder
            // Index into items, skipping the banner slots before this position
            val adjPosition = position - (position / 4)
            quoteHolder.binding.apply {
                // Worked example: position 6 gives 6 - 1 = 5, so it shows item 5 with colour entry
                // 0. Position 7 is a banner, and position 8 maps to item 6.
                card.setCardBackgroundColor(Color.parseColor(cardColors[adjPosition % 5]))
                text.setTextColor(Color.parseColor(textColors[adjPosition % 5]))
                text.text = items[adjPosition] as CharSequence?
            }

            // The listener gets the item index, not the adapter position, so it refers to the
            // matching entry in items.
            holder.itemView.setOnClickListener(IndexedClickListener(this, adjPosition, 7))
        } else {
            val adBannerViewHolder = holder as AdBannerViewHolder

            RewardedAdManager.showAdInLayout(activity, adBannerViewHolder.binding.container)
        }
    }
}
