/* Stand-in for the AdColony SDK's video view commands (not served here): 0 play, 1 set bounds,
 * 2 set visible, 3 pause, 4 seek (seconds), 5 set volume. */
package ads.container;

public class VideoViewCommand extends ViewCommand {
    public VideoViewCommand(VideoPlayerView view, int kind) {
        super(view, kind);
    }

    @Override
    public void handle(AdContainerEvent event) {
        VideoPlayerView video = (VideoPlayerView) view;
        JsonStore data = event.data;
        if (kind == 1) { setBounds(data); return; }
        if (kind == 2) { setVisible(data); return; }
        if (video.mediaPlayer == null || !video.isReady) return;
        switch (kind) {
            case 0: video.mediaPlayer.start(); break;
            case 3: video.mediaPlayer.pause(); break;
            case 4: video.mediaPlayer.seekTo(data.getIntOrZero("time") * 1000); break;
            default: {
                float volume = data.getIntOrZero("volume") / 100f;
                video.mediaPlayer.setVolume(volume, volume);
            }
        }
    }
}
