/*
 * Handles clicks on the wallpaper preview. Mode 0 shows a dialog with a transparent background and
 * three buttons. Each button gets a WallpaperActionListener that shares one WallpaperManager, the
 * current page's holder, the fragment and the dialog, and is told apart by a code of 0, 1 or 2.
 * Any other mode downloads the current item's URL through Glide and passes the file to an
 * image-sharing listener.
 */
package app.preview

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.ui.PlainImageViewHolder
import com.talvinex.shyari.ui.fragments.WallpaperPreviewFragment

class WallpaperPreviewClickListener(
    private val fragment: WallpaperPreviewFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val dialog = Dialog(fragment.requireContext())
                val dialogView = fragment.layoutInflater.inflate(2131558692, null as ViewGroup?, false)
                // The lookups stay nullable so that a missing id is reported by its resource name
                // below.
                val btnHomeScreen = dialogView.findViewById(2131362970) as android.widget.TextView?
                val btnLockScreen = dialogView.findViewById(2131362983) as android.widget.TextView?
                val btnCancel = dialogView.findViewById(2131362985) as android.widget.TextView?
                
                if (btnHomeScreen == null || btnLockScreen == null || btnCancel == null) {
                    // Only the first missing button is named, checked in the order home, lock,
                    // cancel.
                    throw NullPointerException("Missing required view with ID: ".plus(dialogView.getResources().getResourceName(if (btnHomeScreen == null) 2131362970 else if (btnLockScreen == null) 2131362983 else 2131362985)))
                }
                
                // The cast requires the inflated root to be a ConstraintLayout.
                dialog.setContentView(dialogView as androidx.constraintlayout.widget.ConstraintLayout)
                val window = dialog.window
                if (window != null) {
                    // Makes the window behind the inflated layout transparent instead of drawing
                    // the dialog's default background.
                    window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                }
                dialog.show()

                val wallpaperManager = WallpaperManager.getInstance(fragment.requireContext())
                // The holder is fetched once, at the page current at click time, and all three
                // listeners keep that same holder.
                val recyclerView = fragment.binding.preview.getChildAt(0) as RecyclerView
                val holder = recyclerView.findViewHolderForAdapterPosition(fragment.binding.preview.currentItem) as PlainImageViewHolder

                // Codes passed: 0 for the lock screen button, 1 for cancel, 2 for the home screen
                // button.
                btnLockScreen.setOnClickListener(WallpaperActionListener(wallpaperManager, holder, fragment, dialog, 0))
                btnCancel.setOnClickListener(WallpaperActionListener(wallpaperManager, holder, fragment, dialog, 1))
                btnHomeScreen.setOnClickListener(WallpaperActionListener(wallpaperManager, holder, fragment, dialog, 2))
            }
            else -> {
                // The pager position indexes items directly, so items must follow the adapter's
                // order; an out-of-range position throws.
                val url = fragment.items[fragment.binding.preview.currentItem]
                val context = fragment.requireContext()
                val shareListener = app.share2.ImageLoadListener(app.share2.ImageSharer(context, false), 2)
                // submit starts the download without blocking, and the listener receives the
                // outcome.
                com.bumptech.glide.Glide.with(context).downloadOnly().load(url).addListener(shareListener).submit()
            }
        }
    }
}
