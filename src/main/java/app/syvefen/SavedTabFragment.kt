/*
 * Base for the saved-items tabs: onCreateView lists the file paths in the folder, sets the ad and
 * empty-text views from the count, and gives the paths to a MultiTypeAdapter whose taps go through
 * ActionHandler kind 7 with this fragment. Subclasses only supply the folder suffix and the
 * content type.
 */
package app.syvefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdsHandler
import app.ads2.RewardedAdManager
import app.bitmap.ActionHandler
import app.home.adapter.MultiTypeAdapter
import bindings.CardSavedBinding
import java.io.File

/**
 * A saved-items tab like the Cards tab, over the app's [folder]: its files, the empty text when
 * there are none, the ad from three files on; a tap opens the viewer on [contentType]'s files.
 */
abstract class SavedTabFragment(private val folder: String, val contentType: String) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, since the fragment adds the returned view itself.
        val binding = CardSavedBinding.inflate(layoutInflater, container, false)
        // The folder string is appended directly to the external files dir, so it must start with
        // a slash; listFiles returns null for a missing folder, which becomes an empty list.
        val files = File("${requireContext().getExternalFilesDir(null)}$folder").listFiles()?.map { it.path } ?: emptyList()
        // Example: 3 or more files show the ad container only while ads are enabled; 1 or 2 files
        // leave both views as the layout defines them; 0 files show the empty text.
        if (files.size >= 3) {
            if (RewardedAdManager.enabled) {
                binding.adContainer.visibility = View.VISIBLE
                AdsHandler.attachNativeAd(requireActivity(), binding.adContainer)
            } else {
                binding.adContainer.visibility = View.GONE
            }
        } else if (files.isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
        }
        // The adapter is created on every view creation, so returning to the tab lists the folder
        // again.
        binding.recyclerView.adapter = MultiTypeAdapter(ActionHandler(7, Bundle(), this)).apply { updateItems(files) }
        return binding.root
    }
}

/** The saved GIFs. */
class CardGifTabFragment : SavedTabFragment("/Gif", "gif")

/** The saved frames, the dual photo frames among them. */
class CardFrameFragment : SavedTabFragment("/Frames", "frame")

/** The saved quotes. */
class CardQuotesFragment : SavedTabFragment("/Quotes", "quotes")

/** The saved layer frames. */
class CardLayerFragment : SavedTabFragment("/LayerFrames", "LayerFrames")
