/*
 * Shows the trending home categories from the activity-wide MainViewModel. onCreateView attaches a
 * MultiTypeAdapter to the list. Only when the active network has Wi-Fi or cellular transport does
 * it show the progress bar and observe the main data for the view's lifetime; otherwise it shows a
 * toast.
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
import bindings.HomeFragmentBinding
import app.family.layer.CategoryClickHandler
import app.util.UiUpdateHandler
import app.home.adapter.MultiTypeAdapter
import app.home.adapter.LiveDataObserverHandler
import app.viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date

class TrendingFragment : Fragment() {

    lateinit var binding: HomeFragmentBinding
    lateinit var adapter: MultiTypeAdapter
    /**
     * Activity-scoped, so the same MainViewModel instance can back other fragments of this
     * activity; it is created lazily on first access in onCreateView.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    val items = mutableListOf<Any>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)
        adapter = MultiTypeAdapter(CategoryClickHandler(Bundle(), this, 7), 0.toByte(), 0.toByte())
        binding.recyclerHomeCat.adapter = adapter

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // A missing active network, or one with neither Wi-Fi nor cellular transport (for example
        // Ethernet only), leads to the toast branch.
        val capabilities =
            if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        ) {
            binding.progressHome.visibility = View.VISIBLE
            SimpleDateFormat("yyyy-MM-dd").format(Date())
            // Tied to viewLifecycleOwner, so the observer is dropped together with the view.
            viewModel.getMainData().observe(viewLifecycleOwner,
                LiveDataObserverHandler(13, UiUpdateHandler(this, 13)))
        } else
            Toast.makeText(requireContext(),
                "please check your internet!!!", Toast.LENGTH_SHORT).show()


        return binding.root
    }



}
