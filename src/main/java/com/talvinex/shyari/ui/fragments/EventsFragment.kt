/*
 * Shows the events list from the activity-shared main view model in a recycler view, after a
 * one-time check when the view is created that the active network uses Wi-Fi or cellular.
 * onCreateView builds the binding and the adapter and attaches the adapter first. It then either
 * shows the progress bar and starts observing the shared data, or shows a toast and leaves the
 * list empty.
 */
package com.talvinex.shyari.ui.fragments

import databinding.FamilyOnBoardBinding
import app.home.adapter.MultiTypeAdapter
import app.family.layer.CategoryClickHandler
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

class EventsFragment : Fragment() {
    lateinit var binding: FamilyOnBoardBinding
    lateinit var adapter: MultiTypeAdapter
    /**
     * Scoped to the host activity, so every fragment that uses activityViewModels<MainViewModel>
     * on that activity shares this instance and its data.
     */
    val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FamilyOnBoardBinding.inflate(layoutInflater, container, false)
        val bundle = Bundle()
        adapter = MultiTypeAdapter(CategoryClickHandler(bundle, this, 4), 0.toShort())
        binding.recyclerView.adapter=adapter

        val connectivityManager=requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network=connectivityManager.activeNetwork
        // Stays false when there is no active network or no capabilities, and also for a network
        // whose only transport is neither Wi-Fi nor cellular, such as Ethernet.
        var isInternetUp=false
        if (network!=null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            isInternetUp=capabilities!=null&&(capabilities.hasTransport(TRANSPORT_WIFI)||capabilities.hasTransport(TRANSPORT_CELLULAR))
        }
        if (isInternetUp) {
            binding.progressBar.visibility=View.VISIBLE
            // Tied to viewLifecycleOwner, so updates stop when this view is destroyed; every
            // emission hides the bar, and a null one leaves the list as it was.
            viewModel.getMainData().observe(viewLifecycleOwner) { mainModel ->binding.progressBar.visibility=View.GONE
                if (mainModel != null) {
                    // The submit runs on the main dispatcher in a new scope that is not bound to
                    // the fragment's lifecycle.
                    CoroutineScope(Main).launch{
                        // Takes only the events of the shared home data; a missing list passes null.
                        adapter.submitList(mainModel.events)
                    }
                }
            }
        } else Toast.makeText(requireContext(),"please check your internet!!!", Toast.LENGTH_SHORT).show()
        return binding.root
    }


}
