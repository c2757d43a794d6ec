/*
 * Shows one category's quotes in a pager with share and copy buttons. onCreate reads the category
 * name and start position from the arguments before any view exists. onCreateView fetches quotes
 * only when the network is up, while the pager setup, the page-change ad callback and both button
 * listeners are installed in either case.
 */
package com.talvinex.shyari.ui.fragments

import com.talvinex.shyari.adapter.QuotesPreviewAdapter
import ads.AdsPageCallback
import app.ads2.RewardedAdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.preview.QuotesPreviewClickListener
import app.home.adapter.LiveDataObserverHandler
import app.nav.NavSetupTask
import app.util.AppUtils
import app.viewmodel.QuotesViewModel
import views.QuotesPreviewBinding

class QuotesPreviewFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        categoryName = arguments?.getString("catName", categoryName).toString()
        // The arguments must be set, because !! throws on a null bundle; a missing "position" key
        // just gives 0.
        position = arguments?.getInt("position", 0)!!
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: QuotesPreviewBinding
    lateinit var quotesPreviewAdapter: QuotesPreviewAdapter
    var position: Int = 0
    var categoryName = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuotesPreviewBinding.inflate(layoutInflater, container, false)
        quotesPreviewAdapter = QuotesPreviewAdapter(0).apply {
            // Both colour arrays hold five entries, and the quote list starts empty.
            gradientColors = arrayOf("#7d5630","#7d3030","#68307d", "#52461e" ,   "#255a1c")
            textColors = arrayOf("#fffdb9", "#ffbdc2",  "#debefe","#ffefb9",   "#c1ffb9")
            quotes = ArrayList()
        }

        if (AppUtils.isNetworkAvailable(requireContext())) {

            binding.progress.visibility = View.VISIBLE

            // The lazy initializer runs on the first read, which is the cast on the next line, so
            // the view model is only created on this network branch.
            val viewModel by lazy(NavSetupTask(this, 4))
            (viewModel as QuotesViewModel).loadQuotes(categoryName)
                .observe(viewLifecycleOwner, LiveDataObserverHandler(this, 6))

            // When offline, the pager is still set up below but has no adapter attached.
            binding.quotesP.adapter = quotesPreviewAdapter

            RewardedAdManager.showAdInLayout(requireActivity(), binding.quotesPreviewAdsContainer)
        } else {
            Toast.makeText(requireContext(), "please check your internet!!!", Toast.LENGTH_SHORT)
                .show()

        }

        AppUtils.setupPager(binding.quotesP, requireContext())

        binding.quotesP.registerOnPageChangeCallback(
            AdsPageCallback(RewardedAdManager.showCount, NavSetupTask(requireActivity(), 8)),
        )


        binding.share.setOnClickListener(QuotesPreviewClickListener(this, 0))

        binding.copy.setOnClickListener(QuotesPreviewClickListener(this, 1))



        return binding.root
    }


}
