/*
 * Builds a list screen from the activity's shared view model. It inflates the layout and attaches
 * a MultiTypeAdapter to the recycler view. It starts observing the view model's main data only
 * when the active network reports a Wi-Fi or cellular transport. Otherwise it shows a short toast
 * and leaves the list unfilled.
 */
package com.talvinex.shyari.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.home.adapter.MultiTypeAdapter
import databinding.FamilyOnBoardBinding
import app.family.layer.CategoryClickHandler
import app.util.UiUpdateHandler
import app.viewmodel.MainViewModel

class WeekDaysFragment : Fragment() {

    /**
     * Scoped to the host activity, so sibling fragments in the same activity get this same
     * instance.
     */
    private val viewModel: MainViewModel by activityViewModels()
    lateinit var adapter: MultiTypeAdapter
    lateinit var binding: FamilyOnBoardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FamilyOnBoardBinding.inflate(layoutInflater, container, false)

        val bundle = Bundle()
        // A new empty bundle is made for each view and handed to the click handler along with this
        // fragment.
        adapter = MultiTypeAdapter(CategoryClickHandler(bundle, this, 9))
        binding.recyclerView.adapter = adapter

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Data is only loaded over Wi-Fi or cellular
        var isConnected = false
        // activeNetwork is null when there is no default network, which leaves isConnected false.
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A connection over any other transport, such as Ethernet, counts as not connected
            // here.
            isConnected = capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    )
        }

        if (isConnected) {
            // Nothing in this method hides the progress bar again.
            binding.progressBar.visibility = View.VISIBLE
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // even though the fragment itself may live on.
            viewModel.getMainData().observe(viewLifecycleOwner, UiUpdateHandler(this, 16))
        } else {
            Toast.makeText(requireContext(), "please check your internet!!!", Toast.LENGTH_SHORT)
                .show()
        }

        return binding.root
    }

}
