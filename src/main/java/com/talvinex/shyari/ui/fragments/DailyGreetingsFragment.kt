/*
 * Shows the main feed as a list whose item clicks go to a CategoryClickHandler. The data comes
 * from getMainData() on the activity-scoped MainViewModel and is observed through PhotoObserver
 * and UiUpdateHandler, which get the adapter and the progress bar. The observer is set up only
 * when a Wi-Fi or cellular network is active, and otherwise a toast is shown. Unlike the other
 * fragments here, this one leaves the action bar title unchanged.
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
import app.drarino.PhotoObserver
import app.databinding.HomeFragmentBinding
import app.family.layer.CategoryClickHandler
import app.home.adapter.MultiTypeAdapter
import app.util.UiUpdateHandler
import app.viewmodel.MainViewModel

class DailyGreetingsFragment : Fragment() {

    private lateinit var binding: HomeFragmentBinding
    private lateinit var adapter: MultiTypeAdapter
    // Shared with the host activity
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)

        val bundle=Bundle()
       // The handler is built first because the adapter takes it when constructed.
       val handler= CategoryClickHandler(bundle,this@DailyGreetingsFragment, 3)

        adapter = MultiTypeAdapter(handler)
        binding.recyclerView.apply {
            adapter = this@DailyGreetingsFragment.adapter
        }


        // This is the same check as in CardGifFragment: only Wi-Fi or cellular transport counts,
        // so no network or any other transport skips loading.
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isOnline = cm.activeNetwork?.let {
            cm.getNetworkCapabilities(it)?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        } ?: false

        if (isOnline)
        {
            binding.progressBar.visibility= View.VISIBLE
            // The observer is tied to the view's lifecycle, so each new view adds its own observer
            // and the old one is removed when its view is destroyed, while the shared view model
            // outlives this fragment.
            viewModel.getMainData().observe(viewLifecycleOwner,
                PhotoObserver(
                    UiUpdateHandler(
                        this@DailyGreetingsFragment,
                        dataAdapter = adapter,
                        animationView = binding.progressBar
                    )
                ))
        }
        else
        {
            Toast.makeText(requireContext(),"please check your internet!!!",Toast.LENGTH_SHORT).show()
        }


        return binding.root
    }

}
