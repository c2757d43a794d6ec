package com.sm.family.pelratec.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.HomeBinding

/** A template in the editor's strip. */
class FrameViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
    lateinit var binding: HomeBinding
}
