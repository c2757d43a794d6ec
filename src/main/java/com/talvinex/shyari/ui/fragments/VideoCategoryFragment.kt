/*
 * Shows video categories from the activity-wide MainViewModel. onCreateView binds the layout by
 * hand, then fills or hides the ad slot depending on whether rewarded ads are enabled. It attaches
 * a MultiTypeAdapter and observes the main data for the view's lifetime, with no network check
 * beforehand.
 */
package com.talvinex.shyari.ui.fragments

import app.ads2.RewardedAdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import bindings.FamilyOnBoardBinding
import app.family.layer.CategoryClickHandler
import app.util.UiUpdateHandler
import androidx.viewbinding.ViewBindings
import com.talvinex.shyari.R
import app.home.adapter.MultiTypeAdapter
import app.ads.AdsHandler
import app.home.adapter.LiveDataObserverHandler
import app.viewmodel.MainViewModel

class VideoCategoryFragment : Fragment() {

    lateinit var binding: FamilyOnBoardBinding

    /**
     * Activity-scoped MainViewModel, resolved on first access in onCreateView.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    lateinit var adapter: MultiTypeAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binds the layout's views; the first missing one is reported by its resource name
        val view = layoutInflater.inflate(R.layout.fragment_video_category, container, false)
        val adsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.video_ads)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.video_ads))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.video_progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.video_progress))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.video_list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.video_list))
        // The root must be a ConstraintLayout, or this cast throws.
        binding = FamilyOnBoardBinding(view as ConstraintLayout, adsContainer, progressBar, recyclerView)

        val hostActivity = requireActivity()

        // With ads disabled the slot is set to GONE, so it takes no space in the layout instead of
        // staying blank.
        if (RewardedAdManager.enabled) {
            AdsHandler.attachNativeAd(hostActivity, binding.progressMore2)
        } else {
            binding.progressMore2.visibility = View.GONE
        }
        adapter = MultiTypeAdapter(CategoryClickHandler(Bundle(), this, 8), 0.toByte(), 0)
        binding.recyclerMore.adapter = adapter



        // This runs without a connectivity check, so the observer is registered even when offline,
        // and no progress view is made visible here.
        viewModel.getMainData().observe(viewLifecycleOwner, LiveDataObserverHandler(14, UiUpdateHandler(this, 14)))

        return binding.root
    }



}
