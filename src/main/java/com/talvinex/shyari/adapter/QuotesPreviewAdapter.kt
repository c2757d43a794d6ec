package com.talvinex.shyari.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.QuoteBinding
import com.talvinex.shyari.R

/**
 * Pages of the quotes preview: one card per quote, its background and text colours cycling
 * through [gradientColors] and [textColors] (paired by index).
 */
class QuotesPreviewAdapter(val kind: Int) : RecyclerView.Adapter<QuotesPreviewAdapter.MyViewHolder>() {
    lateinit var gradientColors: Array<String>
    lateinit var textColors: Array<String>
    lateinit var quotes: ArrayList<String>

    class MyViewHolder(val binding: QuoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quote_preview, parent, false)
        return MyViewHolder(QuoteBinding(view as ConstraintLayout, view.findViewById(R.id.quote_card), view.findViewById(R.id.quote_text)))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.card.setCardBackgroundColor(Color.parseColor(gradientColors[position % gradientColors.size]))
        holder.binding.text.setTextColor(Color.parseColor(textColors[position % textColors.size]))
        holder.binding.text.text = quotes[position]
    }

    override fun getItemCount() = quotes.size
}
