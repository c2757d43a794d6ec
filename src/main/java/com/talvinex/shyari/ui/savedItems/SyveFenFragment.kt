/*
 * Shows the saved files of one content category in a swipeable pager. onCreate reads the start
 * position and content type from the arguments, and onCreateView uses them. It picks a folder from
 * the type, fills savedList from that folder, gives the list to the adapter and sets the adapter
 * on the pager. It then schedules the scroll to the start position and wires the previous and next
 * buttons. The ad slot is only set up when the list has entries.
 */
package com.talvinex.shyari.ui.savedItems

import app.filter.ui.MultiViewAdapter
import app.ads.AdsHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads2.RewardedAdManager
import ads.container.LogSettings
import app.share2.PageChangeCallback
import app.share2.ScrollToPositionRunnable
import app.syvefen.SyveFenClickListener
import app.util.AppUtils

class SyveFenFragment : Fragment() {
    lateinit var binding: LogSettings

    private var position = 0
    private var contentType = ""

    /**
     * Public and reused across view recreations, so it is cleared before each fill; its contents
     * go to the adapter through updateItems.
     */
    val savedList = mutableListOf<String>()


    lateinit var syveFenAdapter: MultiViewAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        // If the fragment has no arguments, the !! throws; if arguments exist without this key,
        // getInt yields 0 and the pager starts at the first page.
        position = arguments?.getInt("position")!!
        // A missing key gives the default empty string, but null arguments give the text "null";
        // both fall through to the Quotes folder below.
        contentType = arguments?.getString("contentType", "").toString()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LogSettings.inflate(layoutInflater, container, false)

        // The adapter starts with an empty list, and updateItems supplies the real entries once
        // the folder is read.
        syveFenAdapter = MultiViewAdapter(kind = 4).apply { items = arrayListOf() }

        // Matching is exact and case-sensitive; any other value, including an empty one, falls
        // through to the Quotes folder. A view made again reads the folder afresh.
        savedList.clear()
        if (contentType == "card") {
            savedList += buildPath(requireContext(), "/Card").getDirectoryFiles()
        } else if (contentType == "gif") {
            savedList += buildPath(requireContext(), "/Gif").getDirectoryFiles()
        } else if (contentType == "frame") {

            savedList += buildPath(requireContext(), "/Frames").getDirectoryFiles()
        } else if (contentType == "sticker") {

            savedList += buildPath(requireContext(), "/Stickers").getDirectoryFiles()
        } else if (contentType == "LayerFrames") {
            savedList += buildPath(requireContext(), "/LayerFrames").getDirectoryFiles()
        } else
            savedList += buildPath(requireContext(), "/Quotes").getDirectoryFiles()

        syveFenAdapter.updateItems(savedList)

        binding.pager.adapter = syveFenAdapter

        // The scroll runs from the view's message queue 100 ms later, after this method has
        // returned and the adapter is attached. Scrolling at once could target a pager with no
        // pages yet.
        binding.pager.apply {
            // Scroll to the selected position
            postDelayed(ScrollToPositionRunnable(this@apply, position, 1), 100)

            // Register the page change callback
            registerOnPageChangeCallback(PageChangeCallback(1))
        }
        AppUtils.setupPager(binding.pager, requireContext())

        // Both buttons share one listener class; the second argument, 0 here and 1 for next, tells
        // the two apart.
        binding.prevButton.setOnClickListener(
            SyveFenClickListener(this, 0)
        )
        binding.nextButton.setOnClickListener(
            SyveFenClickListener(this, 1)
        )

        // With an empty folder the ad container is left untouched, so it keeps whatever visibility
        // the layout gives it.
        if (savedList.isNotEmpty()) {
            binding.adContainer.apply {
                if (RewardedAdManager.enabled) {
                    AdsHandler.attachNativeAd(requireActivity(), this)
                } else {
                    visibility = View.GONE
                }
            }
        }
        return binding.root
    }


}
