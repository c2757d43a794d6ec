/*
 * Resolves fragment_wallpaper_preview's pager, loading spinner and two buttons once by id; the
 * fields keep the layout's own id names.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.talvinex.shyari.R

/**
 * View binding of the wallpaper preview (fragment_wallpaper_preview): the pager, its loading
 * spinner, and the set and share buttons.
 */
class WallpaperPreviewBinding private constructor(val root: View) {
    val preview: ViewPager2 = root.findViewById(R.id.preview)
    val progressCategory1: ProgressBar = root.findViewById(R.id.progressCategory1)
    val wall1: MaterialButton = root.findViewById(R.id.wall1)
    val wall2: MaterialButton = root.findViewById(R.id.wall2)

    companion object {
        // Parent and attach flag pass through unchanged, so the caller decides whether root joins
        // the container.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            WallpaperPreviewBinding(inflater.inflate(R.layout.fragment_wallpaper_preview, parent, attachToParent))
    }
}
