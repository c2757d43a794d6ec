/*
 * Handles clicks in the card editor. Action 0 empties the four text inputs and reloads the
 * placeholder drawable into the avatar. Any other action value rotates the crop image by 90
 * degrees.
 */
package app.drarino

import android.view.View
import com.isseiaoki.simplecropview.CropImageView
import com.talvinex.shyari.R
import databinding.CreateCardBinding
import io.getstream.avatarview.coil.loadImage

/**
 * One instance is made per button, and the action fixed at construction picks the branch on every
 * click.
 */
class CardEditClickListener(
    private val binding: CreateCardBinding,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                binding.topTextInput.setText("")
                binding.bottomTextInput.setText("")
                binding.infoTextInput.setText("")
                binding.circularTextInput.setText("")

                // back to the default placeholder picture
                binding.avatar.loadImage(R.drawable.personsolid)
            }

            else -> {
                binding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
            }
        }
    }
}
