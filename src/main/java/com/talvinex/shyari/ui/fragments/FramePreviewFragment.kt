/*
 * Previews three frames for the file path passed in the arguments and sends a tap on each frame to
 * its own navigation destination, carrying the same path. onCreate reads position and filePath
 * from the arguments before onCreateView uses them. When online, a fragment-scoped
 * CategoryViewModel loads the frame list for that path. Two observers on the same LiveData then
 * react to each result: FramePreviewResultHandler, and a local block that loads the first three
 * images with Glide. The frame and action-button listeners are set whether or not the device is
 * online.
 */
package com.talvinex.shyari.ui.fragments

import L6.DefaultFactory
import N6.CreateCardBinding
import factory.ViewModelFactory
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
import app.preview.FramePreviewClickListener
import app.preview.FramePreviewResultHandler
import app.viewmodel.CategoryViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

class FramePreviewFragment : Fragment() {
    lateinit var binding: CreateCardBinding

    /**
     * Read in onCreate; the !! throws when the fragment has no arguments, while a missing key with
     * arguments present gives 0.
     */
    var position: Int = 0
    var filePath=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments?.getInt("position")!!
        // With no arguments the whole expression is null, and toString turns it into the text
        // null; a missing key yields the given default.
        filePath=arguments?.getString("filePath","").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CreateCardBinding.inflate(layoutInflater, container, false)

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        var isInternetUp = false
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            isInternetUp =
                capabilities != null && (capabilities.hasTransport(TRANSPORT_WIFI) || capabilities.hasTransport(
                    TRANSPORT_CELLULAR
                ))
        }
        if (isInternetUp) {
            binding.progressBar.visibility=View.VISIBLE
            // ViewModelProvider(this) keeps the view model per fragment, built by ViewModelFactory
            // from DefaultFactory() and 1 as given.
            val categoryViewModel = ViewModelProvider(this, ViewModelFactory(DefaultFactory(), 1))[CategoryViewModel::class.java]
            // The LiveData returned here is observed twice below, so both observers see every
            // result in the order they were added.
            val frames = categoryViewModel.loadCategories(filePath)
            // The frame at position goes into the frame card, with the ad below it.
            frames.observe(viewLifecycleOwner, FramePreviewResultHandler(this, 0)::invoke)
            frames.observe(viewLifecycleOwner){
                // Only a loaded list has frames; while loading, or after an error, the bar stays.
                val list = it.data ?: return@observe
                binding.progressBar.visibility=View.GONE
                // Needs at least three entries, or indexing throws; list[1] goes to
                // frameThreeImage and list[2] to frameTwoImage, crossing the view names.
                Glide.with(this).load(list[0]).into(binding.frameOneImage)
                Glide.with(this).load(list[1]).into(binding.frameThreeImage)
                Glide.with(this).load(list[2]).into(binding.frameTwoImage)
            }
        } else Toast.makeText(requireContext(),"please check your internet!!!", Toast.LENGTH_SHORT).show()

        // Each image navigates by its own name, not by its list slot: frameTwoImage shows list[2]
        // and leads to text_Two, and frameThreeImage shows list[1] and leads to text_Three.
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
        // Pick a photo for the frame, share the framed photo, save it.
        binding.firstActionButton.setOnClickListener(FramePreviewClickListener(this, 0))
        binding.secondActionButton.setOnClickListener(FramePreviewClickListener(this, 1))
        binding.thirdActionButton.setOnClickListener(FramePreviewClickListener(this, 2))
        return binding.root
    }

}
