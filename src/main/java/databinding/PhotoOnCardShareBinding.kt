/*
 * Inflates the card share layout and resolves its ad frame, images and buttons once, when the
 * binding is constructed. Nothing is looked up again later.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.talvinex.shyari.R

/**
 * The card share screen (layout fragment_photo_on_card_share): the two rendered images and the
 * share and save buttons. The helpers call the images person/personDrawable as well.
 */
class PhotoOnCardShareBinding private constructor(val root: View) {
    val adFrame: FrameLayout = root.findViewById(R.id.adFrame)
    val primaryImage: ImageView = root.findViewById(R.id.primaryImage)
    val secondaryImage: ImageView = root.findViewById(R.id.secondaryImage)
    val whatsapp: Button = root.findViewById(R.id.whatsapp)
    val fbMessenger: Button = root.findViewById(R.id.fbMessenger)
    val more: Button = root.findViewById(R.id.more)
    val download: Button = root.findViewById(R.id.download)
    val share: Button = root.findViewById(R.id.share)

    /**
     * person and personDrawable return primaryImage and secondaryImage themselves, so a bitmap set
     * on person shows on primaryImage.
     */
    val person: ImageView get() = primaryImage
    val personDrawable: ImageView get() = secondaryImage

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PhotoOnCardShareBinding =
            PhotoOnCardShareBinding(inflater.inflate(R.layout.fragment_photo_on_card_share, parent, attachToParent))
    }
}
