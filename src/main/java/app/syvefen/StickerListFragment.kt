/*
 * Shows the saved stickers. It collects the path of each entry in the Stickers folder under the
 * app's external files directory and picks which extra views to show from how many entries it
 * finds. The paths go to a MultiTypeAdapter built around an ActionHandler for this fragment, and
 * that adapter is set on the recycler view before the root is returned.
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
import app.databinding.FragmentStickersBinding
import app.home.adapter.MultiTypeAdapter
import com.talvinex.shyari.R
import java.io.File

class StickerListFragment : Fragment() {

    private lateinit var binding: FragmentStickersBinding

    private lateinit var savedItemAdapter: MultiTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, because the fragment host
        // adds the returned root itself.
        binding = FragmentStickersBinding.bind(
            layoutInflater.inflate(R.layout.fragment_stickers, container, false)
        )

        val actionHandler = ActionHandler(12, Bundle(), this)

        savedItemAdapter = MultiTypeAdapter(actionHandler)

        val context = requireContext()

        val layout = binding.layout
        val activity = requireActivity()
        val textView = binding.emptyText
        val stickers = ArrayList<String>()

        val stickerDir = File("${context.getExternalFilesDir(null)}/Stickers")
        // A missing folder leaves the list empty, which leads to the empty-text branch below.
        if (stickerDir.exists()) {
            for (sticker in stickerDir.listFiles()) {
                stickers.add(sticker.path)
            }
        }


        when {
            // Only the first matching branch runs. With three or more stickers, the ad container
            // is shown and a native ad attached only while RewardedAdManager.isLoading is true.
            // One or two stickers match neither branch, so both views keep their layout-defined
            // visibility.
            stickers.size >= 3 ->
                // Show Ad
                if (RewardedAdManager.isLoading) {
                    layout.visibility = View.VISIBLE

                    AdsHandler.attachNativeAd(activity, layout)
                } else {
                    layout.visibility = View.GONE
                }

            stickers.isEmpty() ->
                // Show the text that tells there are no stickers
                textView.visibility = View.VISIBLE
        }

        savedItemAdapter.updateItems(stickers.toList())

        binding.recyclerView.adapter = savedItemAdapter

        return binding.root
    }

}
