/*
 * Handles clicks on the card-creation screen in one of two modes, fixed by which constructor is
 * used. Mode 0 takes the cropped bitmap from the crop view and loads it into the avatar view
 * through Coil with a circle or rounded-corner transformation. It then publishes the bitmap to the
 * fragment's liveData and swaps the crop layout for the form layout. Any other mode opens a dialog
 * through MraidActionHandler, handing it an ActionHandler bound to the same fragment and binding.
 */
package app.drarino

import android.view.View
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import okhttp3.Headers.Companion.toHeaders
import databinding.CreateCardBinding
import coil.util.CoilUtils
import avatar.Avatar
import avatar.AdsRegistry
import coil.transform.CircleCropTransformation as CircleShape
import coil.transform.RoundedCornersTransformation as RoundedShape
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import ads.mraid.MraidActionHandler
import app.bitmap.ActionHandler

class AvatarCropListener private constructor(val mode: Int, val fragment: CreateCardFragment, val binding: CreateCardBinding) :
    View.OnClickListener {
        /**
         * Only the argument order selects the mode: binding first gives mode 0, and fragment first
         * gives mode 1.
         */
        constructor(binding: CreateCardBinding, fragment:CreateCardFragment): this(0, fragment, binding)
        constructor(fragment: CreateCardFragment, binding: CreateCardBinding): this(1,fragment,binding)
    override fun onClick(v: View) {
        when(mode){
            0 -> {
                val profilePic = binding.avatarView
                val crop = binding.cropImageView
                val croppedBitmap = crop.croppedBitmap
                // Cancels any pending Coil request on the avatar view, so an earlier load cannot
                // finish later and overwrite the new crop.
                CoilUtils.clear(profilePic)
                // The avatar is built from the single cropped bitmap. A shape ordinal other than 0
                // or 1 throws NoWhenBranchMatchedException below.
                val avatar = Avatar(listOf(croppedBitmap), profilePic.maxSectionSize, profilePic.avatarBorderWidth, profilePic.errorPlaceholder, StubCallbackLambda.INSTANCE0, StubCallbackLambda.INSTANCE1)
                // 0 is the circle shape, 1 the rounded rectangle
                val form =when (profilePic.avatarShape.ordinal) {
                    0 -> {
                        CircleShape()
                    }
                    1 -> {
                        RoundedShape(profilePic.avatarBorderRadius)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val imageLoader = AdsRegistry.getImageLoader(profilePic.context)
                val requestBuilder = ImageRequestBuilder(profilePic.context)
                requestBuilder.data(avatar)
                requestBuilder.target(profilePic)
                // An empty map, so the request carries no extra headers.
                requestBuilder.headers(emptyMap<String, String>().toHeaders())
                requestBuilder.transformations(form)
                // AdsRegistry supplies the image loader above and also listens to this request.
                requestBuilder.listener(AdsRegistry)
                imageLoader.enqueue(requestBuilder.build())
                // This liveData value is what CardSubmitListener reads back through its observer
                // as the profile picture when the form is submitted.
                fragment.liveData.value = crop.croppedBitmap
                binding.cropLayout.visibility=View.GONE
                binding.formLayout.visibility=View.VISIBLE
            }
            else -> {
                val handler = MraidActionHandler(13)
                val activityResultRegistry = fragment.requireActivity().activityResultRegistry
                val context = fragment.requireContext()
                handler.showDialog(context, activityResultRegistry, ActionHandler(3,fragment,binding))
            }
        }
    }

}
