/*
 * Stand-in for the AdColony SDK's video view (not served here): a TextureView that plays its file
 * with a MediaPlayer once prepared, and the fields the container code sets on it.
 */
package ads.container;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ProgressBar;
import java.util.concurrent.ExecutorService;

public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public boolean initialized;
    public Paint paint;
    public Paint antiAliasPaint;
    public RectF bounds;
    public JsonStore state;
    public ExecutorService executor;
    public AdContainer container;
    public int viewId;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean enableTimer;
    public boolean enableProgress;
    public String filePath;
    public int videoWidth;
    public int videoHeight;
    public float scale;
    public float density = 1.0f;
    public ProgressBar progressBar;
    public OverlayView overlay;
    public MediaPlayer mediaPlayer;
    public boolean isReady;
    public boolean isStreaming;
    public boolean completed;
    public boolean released;
    public SurfaceTexture surfaceTexture;

    /**
     * Unlike the SDK's video view, this stub never creates a MediaPlayer or opens filePath, so
     * mediaPlayer stays null and play commands do nothing unless other code sets it.
     */
    public VideoPlayerView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Drops the player after a failure, so the view shows nothing. */
    public void reset() {
        releasePlayer();
        isReady = false;
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        isReady = true;
        if (progressBar != null) container.removeView(progressBar);
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        reset();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        completed = true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
        surfaceTexture = texture;
        if (mediaPlayer != null) mediaPlayer.setSurface(new Surface(texture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surfaceTexture = null;
        return !released;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {}
}
