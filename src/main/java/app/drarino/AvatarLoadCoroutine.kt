/*
 * Shows the newest entry of the picked-image list in the card's primary avatar view, and posts the
 * loaded bitmap to the fragment's LiveData. With an empty list it only dismisses the dialog. The
 * bitmap is wrapped in an Avatar model and sent through a Coil request, whose transformation
 * follows the view's shape setting.
 */
package app.drarino

import android.app.AlertDialog
import app.ads2.AdsBridge
import avatar.Avatar
import avatar.AdsRegistry
import databinding.CreateCardBinding
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import io.getstream.avatarview.AvatarView
import coil.ImageLoader
import coil.request.ImageRequest.Builder as RequestBuilder
import coil.transform.CircleCropTransformation as CircleShape
import coil.transform.RoundedCornersTransformation as RoundedShape
import coil.transform.Transformation as AvatarShape
import coil.util.CoilUtils
import okhttp3.Headers.Companion.toHeaders

/**
 * Loads the last picked image into the avatar view, or dismisses the dialog when nothing was picked.
 */
class AvatarLoadCoroutine(val avatarImagesList: List<Any?>, val fragment: CreateCardFragment, val binding: CreateCardBinding, val dialog: AlertDialog) {
    fun invoke() {
        // An empty list means nothing was picked, so no request is built and only the dialog
        // closes.
        if (!avatarImagesList.isEmpty()) {
            // Only the last element is used, so earlier picks in the list are ignored.
            val clickableBitmap = AdsBridge.getInstance().loadBitmap(fragment.requireContext(), avatarImagesList[avatarImagesList.lastIndex])

            val avatarView = binding.primaryImage
            // Both callbacks are no-op instances, so the model itself never reacts to a successful
            // or failed load.
            val onSuccess = StubCallbackLambda.INSTANCE0
            val onError = StubCallbackLambda.INSTANCE1
            // Clears any request still bound to the view so that an older load cannot overwrite
            // this one.
            CoilUtils.clear(avatarView)
            val avatar = Avatar(
                listOf(clickableBitmap),
                avatarView.maxSectionSize,
                avatarView.avatarBorderWidth,
                avatarView.errorPlaceholder,
                onSuccess,
                onError
            )
            // Shape ordinal 0 crops to a circle and 1 rounds corners by the view's border radius;
            // any other ordinal throws.
            val transformation: AvatarShape = when (avatarView.avatarShape.ordinal) {
                0 -> CircleShape()
                1 -> RoundedShape(avatarView.avatarBorderRadius)
                else -> throw NoWhenBranchMatchedException()
            }
            val imageLoader: ImageLoader = AdsRegistry.getImageLoader(avatarView.context)
            val requestBuilder = RequestBuilder(avatarView.context)
            requestBuilder.data(avatar)
            requestBuilder.target(avatarView)
            requestBuilder.headers(emptyMap<String, String>().toHeaders())
            requestBuilder.transformations(transformation)
            requestBuilder.listener(AdsRegistry)
            // Enqueue returns at once and Coil loads asynchronously, so the next line runs before
            // the image appears.
            imageLoader.enqueue(requestBuilder.build())

            // postValue lets this run off the main thread; observers receive the bitmap later on
            // the main thread.
            fragment.liveData.postValue(clickableBitmap)
        } else {
            dialog.dismiss()
        }
    }
}
