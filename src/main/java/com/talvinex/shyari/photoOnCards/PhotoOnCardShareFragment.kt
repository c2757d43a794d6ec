/*
 * Shows the finished photo card with share targets. onCreateView fills the native ad frame when
 * ads are enabled, starts loading a rewarded ad unless one is loading or loaded, observes the card
 * held in the view model obtained through NavSetupTask, and wires each button to
 * ShareOptionClickListener with a code: 0 whatsapp, 1 fbMessenger, 2 more, 3 download, 4 share.
 */
package com.talvinex.shyari.photoOnCards

import app.home.adapter.LiveDataObserverHandler
import app.ads2.RewardedAdCallback
import app.ads2.RewardedAdManager
import app.ads.AdsHandler
import app.drarino.ShareOptionClickListener
import com.talvinex.shyari.R
import databinding.PhotoOnCardShareBinding
import app.nav.NavSetupTask
import viewmodel.CategoryListViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class PhotoOnCardShareFragment : Fragment(){
    lateinit var binding :PhotoOnCardShareBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhotoOnCardShareBinding.inflate(layoutInflater, container, false)
        val activity = requireActivity()

        if(RewardedAdManager.enabled) {
            val nativeAdContainer = binding.adFrame
            nativeAdContainer.visibility = View.VISIBLE
            AdsHandler.loadNativeAd(activity,nativeAdContainer)
        }
        else{
            binding.adFrame.visibility = View.GONE
        }

        val context = requireContext()
        val adRequest = AdRequest.Builder().build()

        // The loading flag in the shared RewardedAdManager is raised before the request, so
        // another share screen created while it is pending starts no second load; the lambda
        // handed to RewardedAdCallback clears both flags again.
        if (!RewardedAdManager.loading && !RewardedAdManager.loaded) {
            RewardedAdManager.loading = true
            RewardedAdManager.loaded = false

            RewardedAd.load(context, context.getString(R.string.admob_unit_id), adRequest, RewardedAdCallback {
                RewardedAdManager.loaded = false
                RewardedAdManager.loading = false
            })
        }

        binding.share.setOnClickListener(ShareOptionClickListener(this,4))
        // The activity-scoped view model holding the finished card.
        val viewModel = lazy(NavSetupTask(this, 2)).value as CategoryListViewModel
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner,LiveDataObserverHandler(this,4))

        binding.whatsapp.setOnClickListener(ShareOptionClickListener(this,0))
        binding.fbMessenger.setOnClickListener(ShareOptionClickListener(this,1))
        binding.more.setOnClickListener(ShareOptionClickListener(this,2))
        binding.download.setOnClickListener(ShareOptionClickListener(this,3))
        return binding.root
    }
}
