package app.search

import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.talvinex.shyari.search.SearchFragment
import com.talvinex.shyari.search.SearchModel

class QueryListener(
    private val fragment: SearchFragment,
    private val adapter: SearchAdapter
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false // No action on submit
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Reset both lists to a fresh copy of the fragment's data
        val displayedModels = ArrayList(fragment.searchList)
        // Both fields hold the same list instance. Filtering builds a new list, so this source is
        // never modified.
        adapter.displayedModels = displayedModels
        adapter.allModels = displayedModels
        adapter.notifyDataSetChanged()

        // Set adapter to RecyclerView
        fragment.binding.recyclerView.adapter = adapter

        // Filter data using adapter
        val filter = SearchFilter(adapter)
        // filter() queues work and returns; results are published later on the UI thread.
        filter.filter(newText)

        // Hide the "nothing found" TextView initially
        fragment.binding.emptyText.visibility = View.GONE

        return false
    }
}
