/*
 * Inflates the dual-categories layout, builds a category adapter whose click handler is bound to
 * this fragment, and observes the activity's main data through an update handler tied to the view
 * lifecycle. A native ad is attached to the ad container only when rewarded ads are enabled.
 */
package com.talvinex.shyari.ui.welmeRa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ads.AdsHandler
import app.ads2.RewardedAdManager
import app.util.UiUpdateHandler
import app.family.layer.CategoryClickHandler
import app.home.adapter.MultiTypeAdapter
import app.viewmodel.MainViewModel
import com.talvinex.shyari.databinding.FragmentDualCategoriesBinding

class WelmeRaAllCatFragment : Fragment() {

    lateinit var binding: FragmentDualCategoriesBinding
    /**
     * Set in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryAdapter: MultiTypeAdapter
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * shares this instance and its data.
     */
    private val viewModel: MainViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDualCategoriesBinding.inflate(layoutInflater, container, false)

        categoryAdapter = MultiTypeAdapter(CategoryClickHandler(Bundle(), this, 2), 0)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so updates
        // never reach a binding from an old view.
        viewModel.getMainData().observe(viewLifecycleOwner, UiUpdateHandler(this, 5))
        if (RewardedAdManager.enabled) {
            AdsHandler.attachNativeAd(requireActivity(), binding.adContainer)
        }
        return binding.root
    }

}
