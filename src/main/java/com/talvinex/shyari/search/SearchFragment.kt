/*
 * Runs a search screen whose query box opens already expanded, with the candidates in searchList
 * rebuilt from the activity's main data on every emission, observed only while the view lives. A
 * SearchAdapter is handed to query-text and focus listeners that also receive the fragment.
 * goPageView passes a chosen SearchModel, together with the recycler view's adapter, to a
 * ClickHandler; that adapter must be a SearchAdapter at that point, or the cast throws.
 */
package com.talvinex.shyari.search

import app.family.layer.ClickHandler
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
import com.talvinex.shyari.databinding.FragmentSearchBinding

class SearchFragment : Fragment() {

    lateinit var binding: FragmentSearchBinding
    /**
     * Scoped to the host activity, so this is the same instance the activity and its other
     * fragments get.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val items: ArrayList<Any> = ArrayList()

    /** What the query is matched against: every category the home data names. */
    val searchList = ArrayList<SearchModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSearchBinding.inflate(layoutInflater, container, false)

        binding.searchView.onActionViewExpanded()

        viewModel.getMainData().observe(
            viewLifecycleOwner,
            Observer { data ->
                searchList.clear()
                if (data != null) {
                    // Sections are added in a fixed order and null sections are skipped: two
                    // categories and one festival give three entries, categories first.
                    data.categories?.forEach { searchList.add(SearchModel(it.name, "categories")) }
                    data.trending?.forEach { searchList.add(SearchModel(it.name, "trending")) }
                    data.weekdays?.forEach { searchList.add(SearchModel(it.name, "weekdays")) }
                    data.dailygreetings?.forEach { searchList.add(SearchModel(it.name, "dailygreetings")) }
                    data.events?.forEach { searchList.add(SearchModel(it.name, "events")) }
                    data.festivals?.forEach { searchList.add(SearchModel(it.name, "festivals")) }
                }
            }
        )

        // The fragment serves as both collaborators of the adapter
        val adapter = SearchAdapter(this, this)

        binding.searchView.setOnQueryTextListener(QueryListener(this, adapter))

        binding.searchView.setOnQueryTextFocusChangeListener(FocusChangeListener(this, 0))

        return binding.root
    }

    /** A result row: its category opens (ClickHandler kind 2). */
    fun goPageView(item: SearchModel) =
        ClickHandler(2, binding.recyclerView.adapter as SearchAdapter, item).onClick(binding.recyclerView)
}
