/*
 * Shows the videos of one category, whose name comes from the arguments. onCreateView sets up the
 * ad slot, builds the adapter around a click handler and asks a CategoryViewModel to load the
 * category's video path. The result is observed by a UiUpdateHandler that is bound to this
 * fragment.
 */
package com.talvinex.shyari.videoStatus

import app.ads.AdsHandler
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.family.layer.CategoryClickHandler
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads2.RewardedAdManager
import databinding.HomeFragmentBinding
import factory.ViewModelFactory
import app.util.UiUpdateHandler
import reporting.ErrorReporter
import app.storage.StorageRefHolder
import app.viewmodel.CategoryViewModel

class VideoViewAllFragment : Fragment() {

    lateinit var binding: HomeFragmentBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var categoryName = ""
    override fun onCreate(savedInstanceState: Bundle?) {

        // Missing arguments or key give the text "null", which then becomes the path
        // "/null/Video".
        categoryName = arguments?.getString("catName").toString()
        super.onCreate(savedInstanceState)
    }


    lateinit var videoAdapter: StorageRefHolder

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)


        binding.layout.apply {
            if (RewardedAdManager.enabled) {
                AdsHandler.attachNativeAd(requireActivity(), this)
            } else {
                visibility = View.GONE
            }
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The click handler receives an empty Bundle, this fragment and the code 10.
        videoAdapter = StorageRefHolder(CategoryClickHandler(
            Bundle(), this@VideoViewAllFragment, 10
        ))


        // The view model is scoped to the fragment, so it outlives view recreation. The load path
        // is built as "/" + name + "/Video"; for example, "Love" gives "/Love/Video". Observing
        // with the view lifecycle owner stops updates once the view is destroyed and avoids
        // stacking observers when the view is created again.
        ViewModelProvider(
            this, ViewModelFactory(ErrorReporter(), 1)
        )[CategoryViewModel::class.java].loadCategories("/" + categoryName + "/Video")
            .observe(getViewLifecycleOwner(), UiUpdateHandler(this, 18))

        return binding.root
    }


}
