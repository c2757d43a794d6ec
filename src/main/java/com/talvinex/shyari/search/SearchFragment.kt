package com.talvinex.shyari.search

import app.search.FocusChangeListener
import app.search.QueryListener
import app.search.SearchAdapter
import app.viewmodel.MainViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvinex.shyari.databinding.CropImagesBinding

class SearchFragment : Fragment() {

    private lateinit var binding: CropImagesBinding
    private val viewModel: MainViewModel by activityViewModels()
    private val items: ArrayList<Any> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CropImagesBinding.inflate(layoutInflater, container, false)

        // Expands the search view at once, so the query field is already open when the fragment
        // shows.
        binding.searchView.onActionViewExpanded()

        viewModel.mainData.observe(
            requireActivity(),
            Observer {
            }
        )

        // The fragment serves as both collaborators of the adapter
        val adapter = SearchAdapter(this, this)

        // Query text changes reach the adapter through QueryListener.
        binding.searchView.setOnQueryTextListener(QueryListener(this, adapter))

        binding.searchView.setOnQueryTextFocusChangeListener(FocusChangeListener(this))

        return binding.root
    }
}
