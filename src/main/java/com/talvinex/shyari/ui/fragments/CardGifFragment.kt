/*
 * Lists one category's items of a chosen content type in a two-column grid. onCreate reads the
 * category name and content type from the arguments. onCreateView builds the adapter, turns those
 * two values into a remote folder path and, only when a Wi-Fi or cellular network is active, asks
 * a fragment-scoped CategoryViewModel to load that path. Its LiveData is observed through
 * PhotoObserver and UiUpdateHandler, which get the items list, the grid, its adapter and the
 * progress bar. When offline, a toast is shown and nothing is loaded.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.drarino.GridSpanSizeLookup
import app.drarino.PhotoObserver
import app.databinding.QuotesFragmentBinding
import factory.ViewModelFactory
import app.filter.ui.MixedItemAdapter
import app.viewmodel.CategoryViewModel
import app.bitmap.ActionHandler
import app.util.UiUpdateHandler
import failure.logging.FailureLogger

class CardGifFragment : Fragment() {
    
    private lateinit var binding: QuotesFragmentBinding
    private lateinit var cardGifAdapter: MixedItemAdapter
    val items: ArrayList<Any> = ArrayList()
    var catName:String=""
    var path:String=""
    var contentType:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, toString() gives the text "null", so the path becomes
        // "/null/...".
        catName = arguments?.getString("catName","").toString()
        contentType = arguments?.getString("contentType","").toString()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuotesFragmentBinding.inflate(layoutInflater, container, false)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = GridSpanSizeLookup(2)
        }
        
        val bundle = Bundle()
        cardGifAdapter = MixedItemAdapter(ActionHandler(5,bundle,this@CardGifFragment)).apply {
            host = requireActivity()
        }
        
        binding.recyclerView.adapter = cardGifAdapter

        // Remote folder of the category for the requested content type
        if(contentType=="gif")
        {
            path = "/$catName/gif"
        }else if(contentType=="card")
        {
            path = "/$catName/card"
        }
        else if (contentType=="frame")
        {
            path = "/$catName/frame"
        } else if (contentType=="sticker")
        {
            path = "/$catName/sticker"
        } else
        {
            path = "/$catName/wallpaper"
        }

        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The check is true only when the active network reports Wi-Fi or cellular transport. No
        // active network, missing capabilities or other transports such as Ethernet all end as
        // false through the elvis.
        val isOnline = cm.activeNetwork?.let {
            cm.getNetworkCapabilities(it)?.let { capabilities ->
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        } ?: false

        if (isOnline) {
            binding.progressBar.visibility= View.VISIBLE

         
            val factory = ViewModelFactory(FailureLogger, 1)
        
            // The view model is scoped to this fragment's own store, so other fragments don't
            // share it. loadCategories runs again each time the view is created.
            val viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[CategoryViewModel::class.java]
            val liveData = viewModel.loadCategories(path)

            liveData.observe(viewLifecycleOwner, PhotoObserver(UiUpdateHandler(this, items, recyclerView=binding.recyclerView, progressBar=binding.progressBar, gridAdapter=cardGifAdapter)))
        }
        else
        {
            Toast.makeText(requireContext(),"please check your internet!!!",Toast.LENGTH_SHORT).show()
        }
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar!!.title = catName
        super.onViewCreated(view, savedInstanceState)
    }
}
