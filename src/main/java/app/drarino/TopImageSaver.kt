/*
 * Renders the first card image to a bitmap through AdsBridge and saves it; the fragment must still
 * be attached, because requireContext throws otherwise.
 */
package app.drarino

import android.widget.ImageView
import app.ads2.AdsBridge
import app.util.AppUtils
import com.talvinex.shyari.photoOnCards.PhotoOnCardShareFragment

/**
 * Captures the first card image as a bitmap and hands it to AppUtils.saveCard.
 */
class TopImageSaver(val fragment: PhotoOnCardShareFragment) {
    fun run() {
        // Runs on Dispatchers.IO for action 2, while the dialog is already showing. The cast
        // throws if primaryImage is not an ImageView.
        val bitmap = AdsBridge.getInstance().getBitMap(fragment.binding.primaryImage)
        AppUtils.saveCard(fragment.requireContext(), bitmap)
    }
}
