package com.sm.family.pelratec.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.TaggedHolder

/** A frame-group row: binding.first is its frame strip, binding.second its name. */
class TemplateViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
    lateinit var binding: TaggedHolder
}
