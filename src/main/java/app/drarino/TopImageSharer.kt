/*
 * Shares the first card image through AppUtils; requireContext throws if the fragment has detached
 * before the background work runs.
 */
package app.drarino

import android.widget.ImageView
import app.util.AppUtils
import com.talvinex.shyari.photoOnCards.PhotoOnCardShareFragment

/**
 * Passes the first card image to AppUtils.shareView.
 */
class TopImageSharer(val fragment: PhotoOnCardShareFragment) {
    fun run() {
        // Runs on Dispatchers.IO for action 0. The cast throws if primaryImage is not an
        // ImageView.
        AppUtils.shareView(fragment.binding.primaryImage, fragment.requireContext())
    }
}
