package com.talvinex.shyari.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of the dual photo frames of a category (fragment_section_list): the grid. */
class FragmentSectionListBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSectionListBinding(inflater.inflate(R.layout.fragment_section_list, parent, attachToParent))
    }
}
