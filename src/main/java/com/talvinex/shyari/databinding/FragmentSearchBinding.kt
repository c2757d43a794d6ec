package com.talvinex.shyari.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.R

/** View binding of the search screen (fragment_search): the search field, results and empty text. */
class FragmentSearchBinding private constructor(val root: View) {
    val searchView: SearchView = root.findViewById(R.id.searchView)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyText: TextView = root.findViewById(R.id.emptyText)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSearchBinding(inflater.inflate(R.layout.fragment_search, parent, attachToParent))
    }
}
