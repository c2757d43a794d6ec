/*
 * Sets a preview page's image as wallpaper from a dialog button. The click closes the dialog, maps
 * which to a WallpaperManager screen flag, then loads the page's item from
 * WallpaperPreviewFragment's adapter as a Bitmap through Glide. The bitmap reaches
 * WallpaperManager only when the load finishes, and a toast confirms it.
 */
package app.preview

import android.app.Dialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import app.filter.ui.PlainImageViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.fragments.WallpaperPreviewFragment

/**
 * A button of the set-wallpaper dialog for the page in [holder]: [which] 0 sets its image as the
 * lock-screen wallpaper, 2 as the home-screen wallpaper, 1 cancels. Each closes the dialog; the
 * wallpaper is set once the image has loaded.
 */
class WallpaperActionListener(
    private val wallpaperManager: WallpaperManager,
    private val holder: PlainImageViewHolder,
    private val fragment: WallpaperPreviewFragment,
    private val dialog: Dialog,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Dismissed before the flag check, so every button, cancel included, closes the dialog.
        dialog.dismiss()
        // Example: which 0 gives FLAG_LOCK and 2 gives FLAG_SYSTEM; any other value returns before
        // any image is loaded.
        val screen = when (which) {
            0 -> WallpaperManager.FLAG_LOCK
            2 -> WallpaperManager.FLAG_SYSTEM
            else -> return
        }
        // The page's own image, whole: the page shows a crop of it.
        Glide.with(fragment).asBitmap().load(fragment.adapter.items[holder.bindingAdapterPosition]).into(object : CustomTarget<Bitmap>() {
            // Glide calls this on the main thread once the whole image has decoded; a failed load
            // never reaches it, so no wallpaper is set.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // A null crop rectangle uses the whole bitmap, and true allows the wallpaper to be
                // backed up; only the chosen screen flag is changed.
                wallpaperManager.setBitmap(resource, null, true, screen)
                Toast.makeText(fragment.requireContext(), R.string.wallpaper_done, Toast.LENGTH_SHORT).show()
            }

            // Nothing to release: the bitmap is used only inside onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
