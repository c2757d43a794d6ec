/*
 * Lists the card files saved in a Card folder under the app's external files directory and shows
 * them in a recycler view. The paths are collected once, when the view is created. They are handed
 * to a MultiTypeAdapter paired with an ActionHandler. The number of paths then decides whether a
 * native ad container or an empty-state text is shown.
 */
package com.talvinex.shyari.ui.savedItems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bitmap.ActionHandler
import app.home.adapter.MultiTypeAdapter
import app.ads.AdsHandler
import bindings.CardSavedBinding
import app.ads2.RewardedAdManager
import java.io.File

class CardSavedFragment : Fragment() {

    private lateinit var binding: CardSavedBinding
    private lateinit var savedItemAdapter: MultiTypeAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CardSavedBinding.inflate(layoutInflater, container, false)
        val bundle = Bundle()
        savedItemAdapter = MultiTypeAdapter(ActionHandler(7, bundle, this))

        val context = requireContext()
        val activity = requireActivity()
        val filePaths: MutableList<String> = mutableListOf()
        // The adapter receives full path strings rather than File objects.
        val cardDirectory: File = File("${context.getExternalFilesDir(null)}/Card")
        // A missing folder leaves the list empty, which later shows the empty text.
        if (cardDirectory.exists()) {
            val fileList = cardDirectory.listFiles()
            // Paths keep the order listFiles returns them in, since no sorting is applied.
            for (file in fileList) {
                filePaths.add(file.path)
            }
        }
        // The ad container is only shown once at least three cards are saved
        if (filePaths.size >= 3) {
            // With three cards and ads enabled, the container is shown and filled. With one or two
            // cards, neither branch touches it.
            if (RewardedAdManager.enabled) {
                binding.adContainer.visibility = View.VISIBLE
                AdsHandler.attachNativeAd(activity, binding.adContainer)
            } else {
                binding.adContainer.visibility = View.GONE
            }

        } else if (filePaths.size == 0) {
            binding.emptyText.visibility = View.VISIBLE
        }
        savedItemAdapter.updateItems(filePaths.toList())

        binding.recyclerView.adapter = savedItemAdapter

        return binding.root
    }


}
