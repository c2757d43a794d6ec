package video

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.share.ShareHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talvinex.shyari.videoStatus.VideoPreviewFragment
import java.io.File

/**
 * The video player's buttons: kind 0 goes back to the list, any other kind downloads the video
 * and sends it on WhatsApp (ShareHandler kind 4).
 */
class VideoClickListener(private val fragment: VideoPreviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).popBackStack()
            return
        }
        val context = fragment.requireContext()
        val handler = ShareHandler(context, 4)
        Glide.with(context).downloadOnly().load(fragment.videoUrl).addListener(object : RequestListener<File> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                e?.printStackTrace()
                return false
            }

            override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                handler.shareFile(resource)
                return false
            }
        }).submit()
    }
}
