/*
 * Shows the festivals from the activity-shared main view model in a recycler view and titles the
 * action bar "Festivals". The view is built in onCreateView. There, the adapter is attached before
 * a single check that the active network uses Wi-Fi or cellular. If that check passes, the
 * progress bar shows until the shared data first emits. Otherwise a toast appears and the list
 * stays empty.
 */
package com.talvinex.shyari.ui.fragments

import app.databinding.HomeFragmentBinding
import app.home.adapter.MultiTypeAdapter
import app.family.layer.CategoryClickHandler
import androidx.appcompat.app.AppCompatActivity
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FestivalsFragment : Fragment() {
    lateinit var binding: HomeFragmentBinding
    lateinit var adapter: MultiTypeAdapter
    /**
     * Shared with the host activity, so the data this fragment observes is the same data other
     * fragments get from that activity's MainViewModel.
     */
    val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)
        val bundle = Bundle()
        adapter = MultiTypeAdapter(
            CategoryClickHandler(
                bundle, this, 5
            ),
            0.toByte(),
            false
        )
        binding.recyclerView.adapter = adapter

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // Starts false, so a missing network, missing capabilities or a transport other than Wi-Fi
        // or cellular all count as offline.
        var isInternetUp = false
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            isInternetUp = capabilities != null && (capabilities.hasTransport(TRANSPORT_WIFI) || capabilities.hasTransport(
                TRANSPORT_CELLULAR
            ))
        }
        if (isInternetUp) {
            binding.progressBar.visibility = View.VISIBLE
            // The observer is removed when the view is destroyed; the bar is hidden on every
            // emission, even a null one that submits nothing.
            viewModel.getMainData().observe(viewLifecycleOwner) { mainModel ->
                binding.progressBar.visibility = View.GONE
                if (mainModel != null) {
                    // Posted to the main dispatcher from a standalone scope that the fragment does
                    // not cancel.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Only the festivals of the shared home data are shown; a missing list
                        // passes null.
                        adapter.submitList(mainModel.festivals)
                    }
                }
            }
        } else Toast.makeText(
            requireContext(),
            "please check your internet!!!",
            Toast.LENGTH_SHORT
        )
            .show()
        return binding.root
    }

    /**
     * Runs after onCreateView; both casts use !!, so a host that is not an AppCompatActivity, or
     * has no support action bar, throws here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Festivals"
        super.onViewCreated(view, savedInstanceState)
    }


}
