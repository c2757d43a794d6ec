/*
 * Handles the two actions on a card, gif or sticker preview pager, and both read the item at the
 * pager's current index in fragment.items. Type 0 downloads that image through Glide and hands it
 * to an ImageSharer. Any other type shares the item through AdsBridge with a ShareHandler chosen
 * by the fragment's contentType, then opens the feedback dialog.
 */
package app.preview

import android.view.View
import android.widget.Toast
import app.ads2.AdsBridge
import app.share.ShareHandler
import app.share2.ImageLoadListener
import app.share2.ImageSharer
import app.util.AppUtils
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.fragments.CardGifPreviewFragment

class CardGifPreviewClickListener(val fragment: CardGifPreviewFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Any exception, for example when items is not filled yet and the index is out of
                // range, is swallowed and shown as a "please wait" toast.
                try {
                    val images = fragment.items[fragment.binding.viewPager.getCurrentItem()]
                    val context = fragment.requireContext()
                    val shareUtils = ImageSharer(context, false)
                    Glide.with(context).downloadOnly()
                        .load(images)
                        .addListener(ImageLoadListener(shareUtils, 2)).submit()
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "please wait...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val items = fragment.items
                // Share codes are 3 for gif, 1 for card and 2 for sticker; any other contentType
                // shares nothing but still reaches the feedback dialog below.
                if (fragment.contentType == "gif") {
                    val item = items[fragment.binding.viewPager.getCurrentItem()]
                    val context = fragment.requireContext()
                    AdsBridge.getInstance()
                        .share(
                            context,
                            item,
                            ShareHandler(context, 3)
                        )
                } else if (fragment.contentType == "card") {
                    val item = items[fragment.binding.viewPager.getCurrentItem()]
                    val context = fragment.requireContext()
                    AdsBridge.getInstance()
                        .share(
                            context,
                            item,
                            ShareHandler(context, 1)
                        )
                } else if (fragment.contentType == "sticker") {
                    val item = items[fragment.binding.viewPager.getCurrentItem()]
                    val context = fragment.requireContext()
                    AdsBridge.getInstance()
                        .share(
                            context,
                            item,
                            ShareHandler(context, 2)
                        )
                }
                // Runs after every non-zero click, whether or not a share was started.
                AppUtils.showDialog(
                    NavHostFragment.findNavController(fragment),
                    R.id.feedbackFragment,
                    fragment.requireActivity()
                )
            }
        }
    }

}
