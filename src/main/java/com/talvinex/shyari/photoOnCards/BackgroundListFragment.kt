/*
 * Shows a two-column grid for the category passed in the fragment's "catName" argument. onCreate
 * stores that category. onCreateView builds its background path and attaches the adapter to the
 * RecyclerView. It then observes CategoryViewModel's list for that path, but only when a Wi-Fi or
 * cellular network is present; each list it emits hides the progress bar and goes to the adapter.
 * With no such network a toast is shown and the progress bar is left as the layout sets it.
 * onViewCreated then shows the category name as the action bar title.
 */
package com.talvinex.shyari.photoOnCards

import app.bitmap.ActionHandler
import app.filter.ui.MixedItemAdapter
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
import drarino.CardLiveDataObserver as CardListObserver
import app.drarino.GridSpanSizeLookup as CardSpanSizeLookup
import viewbinding.MainFragmentBinding
import factory.ViewModelFactory
import repository.PhotoViewHolder
import app.viewmodel.CategoryViewModel

class BackgroundListFragment : Fragment() {
    lateinit var binding: MainFragmentBinding
     var categoryName = ""
    val backgroundItems = ArrayList<Any>()

    lateinit var cardBGAdapter: MixedItemAdapter
     var backgroundPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so categoryName is already set when onCreateView builds the
        // path from it.
        categoryName = arguments?.getString("catName", "").toString()
        super.onCreate(savedInstanceState)
    }

    /**
     * Reports online only when the active network has Wi-Fi or cellular transport; no active
     * network or no capabilities gives false.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainFragmentBinding.inflate(layoutInflater,container,false)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = CardSpanSizeLookup(0)
        binding.recyclerView.layoutManager = gridLayoutManager
         // For categoryName "Love" this gives "/Love/background".
         backgroundPath = "/${categoryName}/background"
        cardBGAdapter = MixedItemAdapter(ActionHandler(2, Bundle(), this))
        // 1. Set the host activity
        cardBGAdapter.host = requireActivity()
        // 2. Set the adapter to the RecyclerView
        binding.recyclerView.adapter = cardBGAdapter
        
         if (isInternetAvailable()){
             binding.progressBar.visibility = View.VISIBLE
             // ViewModelProvider keeps one CategoryViewModel per fragment, so the factory is used
             // only when no instance exists yet.
             val cardModel= ViewModelProvider(this,ViewModelFactory(PhotoViewHolder(),1))[CategoryViewModel::class.java]
             // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed;
             // each emitted list replaces what the adapter shows.
             cardModel.loadCategories(backgroundPath).observe(viewLifecycleOwner,CardListObserver(0){item->
                 binding.progressBar.visibility = View.GONE
                 cardBGAdapter.submitMixedList(item)
             })
         }else{
             Toast.makeText(requireContext(),"please check your internet!!!",Toast.LENGTH_SHORT).show()
         }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both !! throw if the host is not an AppCompatActivity or it has no support action bar.
        val actionBar = (this.activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.title = categoryName
        super.onViewCreated(view, savedInstanceState)
    }
}
