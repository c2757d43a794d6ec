/*
 * Stand-in for io.getstream:avatarview's AvatarView (not served): an ImageView with the avatar
 * attributes the app reads when it builds an avatar request. The drawing of borders and
 * indicators is not rebuilt; the image set on it shows as in any ImageView.
 */
package io.getstream.avatarview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The outline of an avatar: a circle or a rounded square. */
enum class AvatarShape { CIRCLE, ROUNDED_RECT }

/**
 * Border and shape settings are only stored here, unlike AvatarView, which draws them.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    var avatarBorderWidth: Int = 0
    var avatarBorderRadius: Float = 0f
    var avatarShape: AvatarShape = AvatarShape.CIRCLE
    var maxSectionSize: Int = 4
    var errorPlaceholder: Drawable? = null
}
