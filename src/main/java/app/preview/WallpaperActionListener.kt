package app.preview

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import app.filter.ui.PlainImageViewHolder
import com.talvinex.shyari.R
import com.talvinex.shyari.ui.fragments.WallpaperPreviewFragment

/**
 * A button of the set-wallpaper dialog for the page in [holder]: [which] 0 sets its image as the
 * lock-screen wallpaper, 2 as the home-screen wallpaper, 1 cancels. Each closes the dialog; a page
 * whose image has not loaded yet sets nothing.
 */
class WallpaperActionListener(
    private val wallpaperManager: WallpaperManager,
    private val holder: PlainImageViewHolder,
    private val fragment: WallpaperPreviewFragment,
    private val dialog: Dialog,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        val screen = when (which) {
            0 -> WallpaperManager.FLAG_LOCK
            2 -> WallpaperManager.FLAG_SYSTEM
            else -> return
        }
        val bitmap = holder.binding.image.drawable?.toBitmap() ?: return
        wallpaperManager.setBitmap(bitmap, null, true, screen)
        Toast.makeText(fragment.requireContext(), R.string.wallpaper_done, Toast.LENGTH_SHORT).show()
    }
}
