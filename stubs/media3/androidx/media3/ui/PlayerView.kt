/* Stand-in for media3-ui's PlayerView (the media3-ui artifact is not served here): a frame that
 * shows its player's video on a surface; no controls. */
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.Player

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val surface = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /**
     * Skips PlayerView's checks that caller and player run on the main looper.
     */
    var player: Player? = null
        set(value) {
            field?.clearVideoSurfaceView(surface)
            field = value
            value?.setVideoSurfaceView(surface)
        }
}
