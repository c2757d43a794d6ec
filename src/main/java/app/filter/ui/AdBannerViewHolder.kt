package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import layouts.AdBannerBinding

/** A banner row of the quotes grid. */
class AdBannerViewHolder(val binding: AdBannerBinding) : RecyclerView.ViewHolder(binding.root)
