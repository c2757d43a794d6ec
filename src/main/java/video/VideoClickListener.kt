/*
 * Routes the video screen's button clicks by kind: it either pops the navigation back stack or
 * hands the video URL to AdsBridge's share with a ShareHandler.
 */
package video

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdsBridge
import app.share.ShareHandler
import com.talvinex.shyari.videoStatus.VideoPreviewFragment

/**
 * The video player's buttons: kind 0 goes back to the list, any other kind downloads the video
 * and sends it on WhatsApp (ShareHandler kind 4).
 */
class VideoClickListener(private val fragment: VideoPreviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).popBackStack()
        } else {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // click arrives.
            val context = fragment.requireContext()
            AdsBridge.getInstance().share(context, fragment.videoUrl, ShareHandler(context, 4))
        }
    }
}
