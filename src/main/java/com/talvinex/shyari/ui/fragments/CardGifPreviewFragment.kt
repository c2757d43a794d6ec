/*
 * Shows a swipeable preview of the items under a given file path, with two action buttons and a
 * page-change callback tied to rewarded ads. The arguments supply the starting position, the path
 * and the content type. The path goes unchanged to a fragment-scoped CategoryViewModel, whose
 * LiveData feeds a UiUpdateHandler holding the items list and the pager's MultiViewAdapter while
 * the loading layout is shown. The load starts only when AppUtils reports a network, but the pager
 * setup, page callback and buttons are wired either way.
 */
package com.talvinex.shyari.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ads.AdsPageCallback
import app.ads2.RewardedAdManager
import app.drarino.PhotoObserver
import app.databinding.QuotesPreviewBinding
import factory.ViewModelFactory
import app.filter.ui.MultiViewAdapter
import app.nav.NavSetupTask
import app.preview.CardGifPreviewClickListener
import app.util.AppUtils
import app.util.UiUpdateHandler
import app.viewmodel.CategoryViewModel
import failure.logging.FailureLogger

class CardGifPreviewFragment : Fragment() {

    lateinit var binding:QuotesPreviewBinding
    private lateinit var adapter: MultiViewAdapter
    val items :ArrayList<Any> = ArrayList()
    var filePath:String=""
    var position:Int=0
    var contentType:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 for a missing key, but missing arguments make the !! throw, so this
        // fragment needs an arguments Bundle.
        position = arguments?.getInt("position")!!
        filePath = arguments?.getString("filePath","").toString()
        contentType = arguments?.getString("contentType","").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuotesPreviewBinding.inflate(layoutInflater, container, false)

        adapter = MultiViewAdapter(0)

        val context = requireContext()

        if (AppUtils.isNetworkAvailable(context)) {
            binding.loadingLayout.visibility = View.VISIBLE
            val factory = ViewModelFactory(FailureLogger, 1)
            val viewModel =
                ViewModelProvider(
                    viewModelStore,
                    factory,
                    defaultViewModelCreationExtras
                )[CategoryViewModel::class.java]
            // Unlike CardGifFragment, this fragment uses filePath as given, so it must already be
            // the full remote folder path.
            val liveData = viewModel.loadCategories(filePath)

            liveData.observe(
                viewLifecycleOwner,
                PhotoObserver(
                    UiUpdateHandler(
                        this,
                        items,
                        viewPager2 = binding.viewPager,
                        progressBar = binding.loadingLayout,
                        viewPagerAdapter = adapter,
                        recyclerView = null
                    )
                )
            )
        } else {
            Toast.makeText(requireContext(), "please check your internet!!!", Toast.LENGTH_SHORT)
                .show()
        }
        // This runs even when offline, so the pager is configured whether or not a load started.
        AppUtils.setupPager(binding.viewPager, requireContext())

        // Page changes go to an AdsPageCallback built from RewardedAdManager.showCount as read at
        // this moment, plus a NavSetupTask for the activity with the value 8.
        binding.viewPager.registerOnPageChangeCallback(
            AdsPageCallback(
                RewardedAdManager.showCount,
                NavSetupTask(requireActivity(), 8)
            )
        )

        // Both listeners get this fragment, so only the second argument, 0 or 1, tells them apart.
        binding.firstActionButton.setOnClickListener(CardGifPreviewClickListener(this, 0))
        binding.secondActionButton.setOnClickListener(CardGifPreviewClickListener(this, 1))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only "gif", "card" and "sticker" set a title. Any other contentType, such as "frame", leaves
        // the action bar untouched, and the cast and !! run only in these branches.
        when (contentType) {
            "gif" -> (activity as AppCompatActivity).supportActionBar!!.title = "GIF Preview"
            "card" -> (activity as AppCompatActivity).supportActionBar!!.title = "Cards Preview"
            "sticker" -> (activity as AppCompatActivity).supportActionBar!!.title = "Stickers Preview"
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
