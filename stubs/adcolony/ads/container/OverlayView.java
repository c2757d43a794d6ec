/* Stand-in for the AdColony SDK (not served here): the video view's overlay (progress ring). */
package ads.container;

import android.content.Context;
import android.view.View;

public class OverlayView extends View {
    public final VideoPlayerView videoView;

    public OverlayView(VideoPlayerView videoView, Context context) {
        super(context);
        this.videoView = videoView;
    }
}
