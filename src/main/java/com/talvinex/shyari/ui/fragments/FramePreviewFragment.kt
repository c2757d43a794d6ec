package com.talvinex.shyari.ui.fragments

import L6.DefaultFactory
import N6.CreateCardBinding
import Q7.ViewModelFactory
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.talvinex.shyari.R
import app.viewmodel.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

class FramePreviewFragment : Fragment() {
    lateinit var binding: CreateCardBinding

    var position: Int = 0
    var filePath=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments; a missing "position" key yields 0.
        position = arguments?.getInt("position")!!
        // Arguments are non-null here, since the line above would have thrown, so a missing key
        // gives the empty string.
        filePath=arguments?.getString("filePath","").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CreateCardBinding.inflate(layoutInflater, container, false)

        val c = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = c.activeNetwork
        var isInternetUp = false
        if (network != null) {
            val capabilities = c.getNetworkCapabilities(network)
            isInternetUp =
                capabilities != null && (capabilities.hasTransport(TRANSPORT_WIFI) || capabilities.hasTransport(
                    TRANSPORT_CELLULAR
                ))
        }
        if (isInternetUp) {
            binding.progressBar.visibility=View.VISIBLE
            // Scoped to this fragment, so the view model outlives view recreation but not the
            // fragment.
            val categoryViewModel = ViewModelProvider(this, ViewModelFactory(DefaultFactory(), 1))[CategoryViewModel::class.java]
            categoryViewModel.loadCategories(filePath).observe(viewLifecycleOwner){
                binding.progressBar.visibility=View.GONE
                // The result needs at least three entries or this throws. Entry 1 fills frame
                // three and entry 2 fills frame two.
                binding.frameOneImage.setImageBitmap(it[0].second)
                binding.frameThreeImage.setImageBitmap(it[1].second)
                binding.frameTwoImage.setImageBitmap(it[2].second)
            }
        } else Toast.makeText(requireContext(),"please check your internet!!!", Toast.LENGTH_SHORT).show()

        // Listeners are set even when offline. Each frame opens its own destination with the same
        // filePath. Launching on Dispatchers.Main runs the navigation after this click callback
        // returns.
        binding.frameOneImage.setOnClickListener {
            CoroutineScope(Main).launch {
                findNavController().navigate(R.id.text_One, bundleOf("filePath" to filePath))
            }
        }
        binding.frameTwoImage.setOnClickListener {
            CoroutineScope(Main).launch {
                findNavController().navigate(R.id.text_Two, bundleOf("filePath" to filePath))
            }
        }
        binding.frameThreeImage.setOnClickListener {
            CoroutineScope(Main).launch {
                findNavController().navigate(R.id.text_Three, bundleOf("filePath" to filePath))
            }
        }
        return binding.root
    }

}
