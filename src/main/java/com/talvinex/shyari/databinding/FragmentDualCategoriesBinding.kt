package com.talvinex.shyari.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of the dual photo frame categories (fragment_dual_categories): list and ad row. */
class FragmentDualCategoriesBinding private constructor(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val adContainer: LinearLayout = root.findViewById(R.id.adContainer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDualCategoriesBinding(inflater.inflate(R.layout.fragment_dual_categories, parent, attachToParent))
    }
}
