/*
 * Receives two kinds of result for the frame preview. With type 0 it gets a Resource holding a
 * list of frames; when the status is the first enum constant, the entry at fragment.position is
 * loaded into frameImage, the progress bar is hidden, and the ad container either gets a native ad
 * or is hidden. With any other type it gets a picked Uri, which is passed to loadFramePreview on
 * an IO coroutine.
 */
package app.preview

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ads.AdsHandler
import app.ads2.RewardedAdManager
import app.ads2.Resource
import com.bumptech.glide.Glide
import com.talvinex.shyari.ui.fragments.FramePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FramePreviewResultHandler(val fragment: FramePreviewFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                // Unchecked cast: anything other than a Resource fails here with a
                // ClassCastException.
                val resource = p0 as Resource<List<Any?>>

                when (resource.status.ordinal) {
                    0 -> {
                        val data = resource.data
                        if (data != null) {
                            val glideRequest = Glide.with(fragment.requireContext())
                                .load(data[fragment.position])
                            glideRequest.into(fragment.binding.frameImage)
                            fragment.binding.progressBar.visibility = View.GONE

                            val activity = fragment.requireActivity()
                            val linearLayout = fragment.binding.adContainer

                            if (RewardedAdManager.enabled) {
                                AdsHandler.attachNativeAd(activity, linearLayout)
                            } else {
                                linearLayout.visibility = View.GONE
                            }
                        }
                    }

                    // Statuses with ordinal 1 or 2 change nothing, so the progress bar stays as it
                    // is; any ordinal above 2 throws.
                    1, 2 -> {
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val uri = p0 as Uri?
                if (uri == null) return

                val context = fragment.requireContext()
                val ref = Ref.ObjectRef<Bitmap?>()

                CoroutineScope(Dispatchers.IO).launch {
                    loadFramePreview(context, uri, ref, fragment)
                }
            }
        }
    }

}
