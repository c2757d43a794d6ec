package app.databinding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/** View binding of card_editor, the background removal dialog. */
class CardEditorBinding(
    val root: ConstraintLayout,
    val loadingAnimation: LottieAnimationView,
    val previewImage: ImageView,
    val removeButton: Button,
    val applyText: TextView,
    val frame: FrameLayout,
    val pickImageText: TextView,
    val resultImage: ImageView,
    val statusImage: ImageView,
    val skipText: TextView,
)
