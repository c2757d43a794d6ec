/*
 * Shows the quotes of one category, named by the catName argument, in a MixedGridAdapter grid and
 * uses that name as the action bar title. onCreate reads the name, which onCreateView and then
 * onViewCreated use. When the active network uses Wi-Fi or cellular, onCreateView loads quotes for
 * the name from a fragment-scoped QuotesViewModel. Otherwise it shows a toast.
 */
package com.talvinex.shyari.ui.fragments

import app.bitmap.ActionHandler
import app.filter.ui.MixedGridAdapter
import N6.QuotesFragmentBinding
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.QuotesViewModel

class QuotesFragment : Fragment() {
    lateinit var binding: QuotesFragmentBinding
    lateinit var quoteListAdapter: MixedGridAdapter

    var catName=""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to the current value of catName when the key is missing; with no arguments at
        // all the expression is null and toString gives the text null.
        catName = arguments?.getString("catName",catName).toString()
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = QuotesFragmentBinding.inflate(layoutInflater, container, false)
        val bundle = Bundle()
        quoteListAdapter = MixedGridAdapter(ActionHandler(6,bundle,this))
        // Handed the host activity right after construction, before any list can reach it.
        quoteListAdapter.activity = requireActivity()
        val connectivityManager=requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network=connectivityManager.activeNetwork
        // False unless an active network with capabilities reports Wi-Fi or cellular transport.
        var isInternetUp=false
        if (network!=null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            isInternetUp=capabilities!=null&&(capabilities.hasTransport(TRANSPORT_WIFI)||capabilities.hasTransport(TRANSPORT_CELLULAR))
        }
        if (isInternetUp) {
            binding.progressLayout.visibility=View.VISIBLE

            // A local lazy delegate that is first read on the next line; ViewModelProvider(this)
            // scopes the view model to this fragment.
            val viewModel: QuotesViewModel by lazy { ViewModelProvider(this)[QuotesViewModel::class.java] }
            // Every emission hides the progress layout and replaces the whole adapter list with
            // the result for catName.
            viewModel.loadQuotes(catName).observe(viewLifecycleOwner){
                    binding.progressLayout.visibility=View.GONE
                quoteListAdapter.submitList(it)
            }

            // Attached only in the online branch, so when offline the recycler view gets no
            // adapter.
            binding.recyclerView.adapter = quoteListAdapter
        } else Toast.makeText(requireContext(),"please check your internet!!!", Toast.LENGTH_SHORT).show()

        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = catName
        super.onViewCreated(view, savedInstanceState)
    }

}
