/*
 * Lists the top categories from the activity-wide MainViewModel in a RecyclerView. onCreateView
 * binds the layout by hand and attaches a MultiTypeAdapter. Only on a Wi-Fi or cellular network
 * does it show the progress bar and observe the main data for the view's lifetime; otherwise it
 * shows a toast. onViewCreated then sets the action bar title.
 */
package com.talvinex.shyari.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import bindings.FamilyOnBoardBinding
import app.family.layer.CategoryClickHandler
import app.util.UiUpdateHandler
import androidx.viewbinding.ViewBindings
import com.talvinex.shyari.R
import app.home.adapter.MultiTypeAdapter
import app.home.adapter.LiveDataObserverHandler
import app.viewmodel.MainViewModel

class TopCategoriesFragment : Fragment() {

    lateinit var binding: FamilyOnBoardBinding
    lateinit var adapter: MultiTypeAdapter

    /**
     * The host must be an AppCompatActivity with a support action bar, since either !! throws
     * otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as AppCompatActivity?)!!.supportActionBar!!.apply {
            title = "Top categories"
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for MainViewModel this way. It is resolved lazily on first access, here
     * in onCreateView.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binds the layout's views; the first missing one is reported by its resource name
        val view = layoutInflater.inflate(R.layout.fragment_top_categories, container, false)
        val header = ViewBindings.findChildViewById<LinearLayout>(view, R.id.top_header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top_header))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.top_progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top_progress))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.top_list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top_list))
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = FamilyOnBoardBinding(view as ConstraintLayout, header, progressBar, recyclerView)
        adapter = MultiTypeAdapter(CategoryClickHandler(Bundle(), this, 6), 0.toByte())
        binding.recyclerMore.adapter = adapter

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, capabilities stays null and control goes to the toast branch.
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities =
            if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        // Only Wi-Fi and cellular count: a network with just another transport, such as Ethernet,
        // is treated as offline.
        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        ) {
            binding.progressMore.visibility = View.VISIBLE
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view registers a fresh one.
            viewModel.getMainData().observe(
                viewLifecycleOwner,
                LiveDataObserverHandler(12, UiUpdateHandler(this, 12))
            )
        } else {
            Toast.makeText(requireContext(), "please check your internet!!!", Toast.LENGTH_SHORT)
                .show()
        }

        return binding.root
    }


}
