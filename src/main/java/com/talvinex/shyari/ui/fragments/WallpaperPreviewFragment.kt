/*
 * Previews wallpapers for one file path in a pager with two action buttons. onCreate reads the
 * position and path from the arguments. When the network is up, onCreateView builds a
 * fragment-scoped CategoryViewModel and observes the categories it loads for that path. Pager
 * setup and both button listeners are installed in either case.
 */
package com.talvinex.shyari.ui.fragments

import app.filter.ui.MultiViewAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactory
import app.util.UiUpdateHandler
import app.dispatch.WallpaperPreviewBinding
import app.preview.WallpaperPreviewClickListener
import app.home.adapter.LiveDataObserverHandler
import repository.WallpaperRepository
import app.util.AppUtils
import app.viewmodel.CategoryViewModel

class WallpaperPreviewFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // !! throws only when the arguments bundle is null; a missing "position" key gives 0, and
        // a missing path gives "".
        position = arguments?.getInt("position")!!
        filePath = arguments?.getString("filePath", "").toString()

        super.onCreate(savedInstanceState)
    }

    lateinit var binding: WallpaperPreviewBinding
    lateinit var adapter: MultiViewAdapter
    var position: Int = 0
    var filePath = ""
    val items = mutableListOf<Any>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WallpaperPreviewBinding.inflate(layoutInflater, container, false)
        adapter = MultiViewAdapter(1).apply {
            items = ArrayList()
        }

        if (AppUtils.isNetworkAvailable(requireContext())) {
            binding.progressCategory1.visibility = View.VISIBLE
            val factory = ViewModelFactory(WallpaperRepository(), 1)
            // Keyed to this fragment's own viewModelStore, so the instance survives configuration
            // changes but is not shared with the activity. The factory is only used when no
            // CategoryViewModel is stored yet.
            val viewModel = ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )[CategoryViewModel::class.java]

            // loadCategories runs on every onCreateView, and its observer lives until the view is
            // destroyed.
            viewModel.loadCategories(filePath)
                .observe(viewLifecycleOwner, LiveDataObserverHandler(15, UiUpdateHandler(this, 15)))

        } else {
            Toast.makeText(requireContext(), "please check your internet!!!", Toast.LENGTH_SHORT)
                .show()
        }



        AppUtils.setupPager(binding.preview, requireContext())

        binding.wall1.setOnClickListener(WallpaperPreviewClickListener(this, 0))

        binding.wall2.setOnClickListener(WallpaperPreviewClickListener(this, 1))

        return binding.root
    }


}
