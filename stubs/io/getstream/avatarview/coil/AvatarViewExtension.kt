/*
 * Stand-in for io.getstream:avatarview-coil's AvatarView.loadImage (not served): enqueues one Coil
 * request for the data into the view.
 */
package io.getstream.avatarview.coil

import avatar.AdsRegistry
import coil.request.ImageRequest
import io.getstream.avatarview.AvatarView

fun AvatarView.loadImage(data: Any?) {
    val request = ImageRequest.Builder(context).data(data).target(this).build()
    AdsRegistry.getImageLoader(context).enqueue(request)
}
