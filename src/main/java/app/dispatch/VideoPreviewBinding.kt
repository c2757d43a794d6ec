/*
 * Resolves fragment_video_preview's ad row, player, buffering spinner and two image buttons once
 * by id, from a root that the companion inflates.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.media3.ui.PlayerView
import com.talvinex.shyari.R

/**
 * View binding of the video player (fragment_video_preview): the player, its buffering spinner,
 * back and share, and the ad row. The player screen names it WallpaperPreviewBinding, as the
 * wallpaper preview does its own layout.
 */
class VideoPreviewBinding private constructor(val root: View) {
    val adContainer: LinearLayout = root.findViewById(R.id.adContainer)
    /**
     * A Media3 PlayerView shows nothing until a player is attached to it.
     */
    val playerView: PlayerView = root.findViewById(R.id.playerView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val backButton: ImageView = root.findViewById(R.id.backButton)
    val nextButton: ImageView = root.findViewById(R.id.nextButton)

    companion object {
        // Forwards the container and attach flag to the inflater; root is whatever inflate
        // returns, which is the parent itself when attaching.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            VideoPreviewBinding(inflater.inflate(R.layout.fragment_video_preview, parent, attachToParent))
    }
}
