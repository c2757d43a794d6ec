/*
 * Shares the second card image through AppUtils; requireContext throws if the fragment has
 * detached before the background work runs.
 */
package app.drarino

import android.widget.ImageView
import app.util.AppUtils
import com.talvinex.shyari.photoOnCards.PhotoOnCardShareFragment

/**
 * Passes the second card image to AppUtils.shareView.
 */
class BottomImageSharer(val fragment: PhotoOnCardShareFragment) {
    fun run() {
        // Runs on Dispatchers.IO for action 1. The cast throws if secondaryImage is not an
        // ImageView.
        AppUtils.shareView(fragment.binding.secondaryImage, fragment.requireContext())
    }
}
