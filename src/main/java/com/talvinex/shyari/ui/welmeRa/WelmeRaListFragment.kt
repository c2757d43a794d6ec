/*
 * Shows the items of one category in a two-column grid, using the category name passed in the
 * "catName" argument. onCreate reads that argument before the view exists. onCreateView sets up
 * the grid and its span lookup, then the adapter with its click lambda and host activity. It gets
 * a fragment-scoped CategoryViewModel from a logging factory and observes the data loaded from a
 * path built from the category name.
 */
package com.talvinex.shyari.ui.welmeRa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.drarino.GridSpanLookup
import app.family.layer.FrameLambda
import app.filter.ui.MixedItemAdapter
import app.util.UiUpdateHandler
import app.viewmodel.CategoryViewModel
import com.talvinex.shyari.databinding.FragmentSectionListBinding
import failure.logging.FailureLogger
import failure.logging.LoggingViewModelFactory

class WelmeRaListFragment : Fragment() {

    private lateinit var binding: FragmentSectionListBinding
    lateinit var welmeRaAdapter: MixedItemAdapter

    private var categoryName = ""
    override fun onCreate(savedInstanceState: Bundle?) {

        // A missing argument turns into the text "null" through toString, so the load path becomes
        // "/dualphotoframe/null/".
        categoryName = arguments?.getString("catName").toString()
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSectionListBinding.inflate(layoutInflater, container, false)
        println("catName$categoryName")
        // Two columns; GridSpanLookup decides how many of them each position spans.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = GridSpanLookup(1)
        }
        welmeRaAdapter = MixedItemAdapter(FrameLambda(this, 2))
        welmeRaAdapter.host = requireActivity()
        binding.recyclerView.adapter = welmeRaAdapter
        // Passing this fragment's viewModelStore scopes the view model to this fragment rather
        // than the activity, so it survives configuration changes but is not shared with sibling
        // fragments.
        val categoryViewModel =
            ViewModelProvider(
                viewModelStore,
                LoggingViewModelFactory(FailureLogger, 1),
                defaultViewModelCreationExtras
            ).get(
                CategoryViewModel::class.java
            )
        // For example, a categoryName of "love" loads from "/dualphotoframe/love/".
        categoryViewModel.loadCategories("/dualphotoframe/${categoryName}/")
            .observe(viewLifecycleOwner, UiUpdateHandler(this, 6))
        return binding.root
    }


}
