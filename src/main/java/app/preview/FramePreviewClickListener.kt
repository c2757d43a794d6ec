/*
 * Handles the frame preview's three buttons. Type 0 opens a picker dialog whose result goes to
 * FramePreviewResultHandler, and type 1 shares the frameCard view. Any other type renders
 * frameCard to a bitmap, saves it and opens the save-done dialog.
 */
package app.preview

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdsBridge
import ads.mraid.MraidActionHandler
import app.util.AppUtils
import com.google.android.material.card.MaterialCardView
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.fragments.FramePreviewFragment

class FramePreviewClickListener(val fragment: FramePreviewFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // the picked Uri is handled by FramePreviewResultHandler
                val mraidActionHandler = MraidActionHandler(13)
                val activityResultRegistry = fragment.requireActivity().activityResultRegistry
                // The result handler is built with type 1, which selects its Uri branch, and the
                // dialog registers through the activity's result registry.
                mraidActionHandler.showDialog(
                    fragment.requireContext(),
                    activityResultRegistry,
                    FramePreviewResultHandler(fragment, 1)
                )
            }

            1 -> {
                AppUtils.shareView(fragment.binding.frameCard, fragment.requireContext())
            }

            else -> {
                // The bitmap is taken from frameCard as it is drawn at click time, and the
                // save-done dialog opens only after saveFrame returns.
                val bitmap = AdsBridge.getInstance().getBitMap(fragment.binding.frameCard)
                AppUtils.saveFrame(
                    fragment.requireContext(),
                    bitmap
                )

                AppUtils.showDialog(
                    NavHostFragment.findNavController(fragment),
                    R.id.action_go_to_save_done,
                    fragment.requireActivity()
                )
            }
        }
    }

}
