/*
 * Creates, removes and updates views inside an AdContainer in response to container events,
 * choosing the action by the integer type fixed at construction. Every branch first asks the host
 * container whether it accepts the event and does nothing otherwise. The creation branches build a
 * video, text or image view from the event's JSON fields and add it to the container with top-left
 * margins. They then register per-view command handlers with AdColonySdk under fixed names and
 * record the view by its id in the container's maps. The removal branches take the id back out of
 * those maps and drop the view, or report the id to the ad registry when it is not found.
 */
package ads.container;

import ads.dispatch.MultiTaskRunnable;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adcolony.sdk.AdColonySdk;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import logging.Logger;
import format.IdFormatter;
import com.adcolony.sdk.AdColonyAdRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * The type value selects the branch in handle: 0 creates and 1 removes a video view, 2 and 3 queue
 * background work, 4 creates and 5 removes a text view, 6 creates an image view, and any other
 * value removes an image view.
 */
public final class MessageDispatcher implements ControllerMessageHandler {
    public final int type;
    /**
     * The container whose views, maps, command list and name list every branch reads and changes.
     */
    public final AdContainer host;
    public MessageDispatcher(AdContainer host, int type) {
        this.type=type;
        this.host = host;
    }
    @Override
    public final void handle(AdContainerEvent event) {
        switch(this.type) {
            case 0: {
                AdContainer container = this.host;
                // A rejected event creates nothing and registers no handlers.
                if (container.accepts(event)) {
                    // The id keys this view in both videoViews and views, and the view also keeps
                    // it as viewId.
                    int id = event.data.getIntOrZero("id");
                    VideoPlayerView videoView = new VideoPlayerView(container.context);
                    videoView.initialized = true;
                    // The paints, bounds, state store and single-thread executor are assigned
                    // before the view is attached or any listener is registered, so they already
                    // exist when a listener registered below is invoked.
                    videoView.paint = new Paint();
                    videoView.antiAliasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    videoView.bounds = new RectF();
                    videoView.state = new JsonStore();
                    videoView.executor = Executors.newSingleThreadExecutor();
                    videoView.container = container;
                    videoView.viewId = id;
                    // The view is its own surface texture listener, so surface lifecycle calls
                    // come back into the same object that owns the media player.
                    videoView.setSurfaceTextureListener(videoView);
                    JsonStore data = event.data;
                    videoView.adSessionId = data.optString("ad_session_id");
                    videoView.x = data.getIntOrZero("x");
                    videoView.y = data.getIntOrZero("y");
                    videoView.width = data.getIntOrZero("width");
                    videoView.height = data.getIntOrZero("height");
                    videoView.enableTimer = data.getBoolean("enable_timer");
                    videoView.enableProgress = data.getBoolean("enable_progress");
                    videoView.filePath = data.optString("filepath");
                    videoView.videoWidth = data.getIntOrZero("video_width");
                    videoView.videoHeight = data.getIntOrZero("video_height");
                    // The display scale is read once here and sizes the progress bar below.
                    videoView.scale = AdColonySdk.controller().getDisplayInfo().getScale();
                    Logger.log("Original video dimensions = " + videoView.videoWidth + "x" + videoView.videoHeight, 0, 3, true);
                    // The view takes its layout space but is not drawn when added.
                    videoView.setVisibility(View.INVISIBLE);
                    // Example: x 10, y 20, width 320, height 180 gives a 320x180 view whose left
                    // and top margins are 10 and 20.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoView.width, videoView.height);
                    params.setMargins(videoView.x, videoView.y, 0, 0);
                    // No gravity places the child from the top-left, so x and y act as offsets
                    // through the left and top margins.
                    params.gravity = Gravity.NO_GRAVITY;
                    container.addView(videoView, params);
                    Context appContext;
                    // A progress bar is added only when "enable_progress" is set and AdColonySdk.context is
                    // non-null. It is centered and is 100 * scale pixels square; for
                    // example, scale 1.5 gives 150x150.
                    if (videoView.enableProgress && (appContext = AdColonySdk.context) != null) {
                        videoView.progressBar = new ProgressBar(appContext);
                        ProgressBar progressBar = videoView.progressBar;
                        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                                (int)(100.0F * videoView.scale), (int)(100.0F * videoView.scale), Gravity.CENTER);
                        container.addView(progressBar, progressParams);
                    }
                    // Each new view gets its own player, and isReady is cleared before preparation
                    // starts.
                    videoView.mediaPlayer = new MediaPlayer();
                    videoView.isReady = false;
                    try {
                        // Any path that starts with "http", including "https", is treated as a
                        // stream and passed to setDataSource as a string; every other path is
                        // opened as a local file.
                        if (!videoView.filePath.startsWith("http")) {
                            // The player gets the file descriptor rather than the path, and
                            // try-with-resources closes the stream right after setDataSource
                            // returns.
                            try (FileInputStream stream = new FileInputStream(videoView.filePath)) {
                                videoView.mediaPlayer.setDataSource(stream.getFD());
                            }
                        } else {
                            videoView.isStreaming = true;
                            videoView.mediaPlayer.setDataSource(videoView.filePath);
                        }

                        // All three listeners are set before prepareAsync starts, so no callback
                        // from preparation arrives before its listener is in place.
                        videoView.mediaPlayer.setOnErrorListener(videoView);
                        videoView.mediaPlayer.setOnPreparedListener(videoView);
                        videoView.mediaPlayer.setOnCompletionListener(videoView);
                        // prepareAsync returns at once; the player reports readiness later through
                        // the prepared listener, which is the view.
                        videoView.mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        String message = "Failed to create/prepare MediaPlayer: " + e.toString();
                        AdColonySdk.controller().getLog().write(message, 0, 0, false);
                        videoView.reset();
                    }

                    // Six commands, with indices 0 to 5, are each passed to AdColonySdk.addHandler under their name
                    // and kept in container.commands. commandNames receives the same names in the
                    // same order.
                    VideoViewCommand playCommand = new VideoViewCommand(videoView, 0);
                    AdColonySdk.addHandler("VideoView.play", playCommand);
                    container.commands.add(playCommand);
                    VideoViewCommand boundsCommand = new VideoViewCommand(videoView, 1);
                    AdColonySdk.addHandler("VideoView.set_bounds", boundsCommand);
                    container.commands.add(boundsCommand);
                    VideoViewCommand visibleCommand = new VideoViewCommand(videoView, 2);
                    AdColonySdk.addHandler("VideoView.set_visible", visibleCommand);
                    container.commands.add(visibleCommand);
                    VideoViewCommand pauseCommand = new VideoViewCommand(videoView, 3);
                    AdColonySdk.addHandler("VideoView.pause", pauseCommand);
                    container.commands.add(pauseCommand);
                    VideoViewCommand seekCommand = new VideoViewCommand(videoView, 4);
                    AdColonySdk.addHandler("VideoView.seek_to_time", seekCommand);
                    container.commands.add(seekCommand);
                    VideoViewCommand volumeCommand = new VideoViewCommand(videoView, 5);
                    AdColonySdk.addHandler("VideoView.set_volume", volumeCommand);
                    container.commands.add(volumeCommand);
                    container.commandNames.add("VideoView.play");
                    container.commandNames.add("VideoView.set_bounds");
                    container.commandNames.add("VideoView.set_visible");
                    container.commandNames.add("VideoView.pause");
                    container.commandNames.add("VideoView.seek_to_time");
                    container.commandNames.add("VideoView.set_volume");
                    // The removal branch looks the id up in both videoViews and views, so the view
                    // is stored in both.
                    container.videoViews.put(id, videoView);
                    container.views.put(id, videoView);
                    container.addFriendlyObstruction(videoView, FriendlyObstructionPurpose.OTHER);
                }
                break;
            }
            case 1: {
                AdContainer container = this.host;
                if (container.accepts(event)) {
                    int id = event.data.getIntOrZero("id");
                    // Both maps are cleared for the id before the check, so an id held in only one
                    // map still loses that entry while the event is reported as unknown.
                    View view = container.views.remove(id);
                    VideoPlayerView videoView = container.videoViews.remove(id);
                    if (view == null || videoView == null) {
                        // An unknown id is answered by sending the event's type and the formatted
                        // id to the ad registry, and no view is removed from the layout.
                        AdColonySdk.controller().getAdRegistry().send(event.type, IdFormatter.format(id, ""));
                    } else {
                        // The player is released only when one exists.
                        if (videoView.mediaPlayer != null) {
                            videoView.releasePlayer();
                        }

                        // When a surface texture is still held, only the released flag is set and
                        // the texture itself is left alone here.
                        if (videoView.surfaceTexture != null) {
                            videoView.released = true;
                        }

                        // shutdown lets tasks already submitted to the view's executor finish but
                        // rejects new ones, so queued work may still run after the view leaves the
                        // layout.
                        videoView.executor.shutdown();
                        container.removeView(videoView);
                    }
                }
                break;
            }
            case 2: {
                AdContainer container = this.host;
                if (container.accepts(event)) {
                    // The handler only queues the task and returns; the task receives this
                    // dispatcher, the event, false and code 12.
                    AsyncUtil.runOnBackground(new MultiTaskRunnable(this, false, event, 12));
                }
                break;
            }
            case 3: {
                AdContainer container = this.host;
                if (container.accepts(event)) {
                    // Same as type 2 except that the task code is 13.
                    AsyncUtil.runOnBackground(new MultiTaskRunnable(this, false, event, 13));
                }
                break;
            }
            case 4: {
                AdContainer container = this.host;
                if (container.accepts(event)) {
                    JsonStore data = event.data;
                    int id = data.getIntOrZero("id");
                    TextView view;
                    // Three kinds of view are built: an EditableTextView when "editable" is true,
                    // otherwise a ButtonView in the device default button style when "button" is
                    // true, or a plain ButtonView.
                    if (data.getBoolean("editable")) {
                        // The editable view copies every field from the event and is styled here,
                        // while the ButtonView branches instead keep the event and call setup.
                        EditableTextView editable = new EditableTextView(container.context);
                        view = editable;
                        editable.id = id;
                        editable.container = container;
                        JsonStore textData = event.data;
                        editable.adSessionId = textData.optString("ad_session_id");
                        editable.x = textData.getIntOrZero("x");
                        editable.y = textData.getIntOrZero("y");
                        editable.width = textData.getIntOrZero("width");
                        editable.height = textData.getIntOrZero("height");
                        editable.fontFamily = textData.getIntOrZero("font_family");
                        editable.fontStyle = textData.getIntOrZero("font_style");
                        editable.fontSize = textData.getIntOrZero("font_size");
                        editable.backgroundColor = textData.optString("background_color");
                        editable.fontColor = textData.optString("font_color");
                        editable.text = textData.optString("text");
                        editable.alignX = textData.getIntOrZero("align_x");
                        editable.alignY = textData.getIntOrZero("align_y");
                        view.setVisibility(View.INVISIBLE);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(editable.width, editable.height);
                        params.setMargins(editable.x, editable.y, 0, 0);
                        params.gravity = Gravity.NO_GRAVITY;
                        container.addView(view, params);
                        // font_family 0 to 3 selects default, serif, sans serif and monospace; any
                        // other value leaves the view's current typeface.
                        switch(editable.fontFamily) {
                            default: {
                                break;
                            }
                            case 3: {
                                view.setTypeface(Typeface.MONOSPACE);
                                break;
                            }
                            case 2: {
                                view.setTypeface(Typeface.SANS_SERIF);
                                break;
                            }
                            case 1: {
                                view.setTypeface(Typeface.SERIF);
                                break;
                            }
                            case 0: {
                                view.setTypeface(Typeface.DEFAULT);
                            }
                        }

                        // The style runs after the family because it builds on view.getTypeface();
                        // for example, family 3 with style 1 gives bold monospace. Values outside
                        // 0 to 3 leave the style as it is.
                        switch(editable.fontStyle) {
                            default: {
                                break;
                            }
                            case 3: {
                                view.setTypeface(view.getTypeface(), Typeface.BOLD_ITALIC);
                                break;
                            }
                            case 2: {
                                view.setTypeface(view.getTypeface(), Typeface.ITALIC);
                                break;
                            }
                            case 1: {
                                view.setTypeface(view.getTypeface(), Typeface.BOLD);
                                break;
                            }
                            case 0: {
                                view.setTypeface(view.getTypeface(), Typeface.NORMAL);
                            }
                        }

                        view.setText(editable.text);
                        // The one-argument setTextSize reads the value as scaled pixels, so
                        // font_size 14 gives 14sp.
                        view.setTextSize((float)editable.fontSize);
                        // Horizontal gravity comes from align_x and vertical gravity from align_y,
                        // and the two flag sets are OR-ed into one value.
                        view.setGravity(EditableTextView.gravityFor(true, editable.alignX) | EditableTextView.gravityFor(false, editable.alignY));
                        // An empty color string skips the call, so the view keeps its default
                        // background; the font color below follows the same rule.
                        if (!editable.backgroundColor.equals("")) {
                            view.setBackgroundColor(AsyncUtil.parseColor(editable.backgroundColor));
                        }

                        if (!editable.fontColor.equals("")) {
                            view.setTextColor(AsyncUtil.parseColor(editable.fontColor));
                        }

                        // Ten handlers are registered. Indices 1 to 9 come first and align, with
                        // index 0, comes last, and commandNames lists the names in that same
                        // order.
                        TextViewCommand visibleCommand = new TextViewCommand(editable, 1);
                        AdColonySdk.addHandler("TextView.set_visible", visibleCommand);
                        container.commands.add(visibleCommand);
                        TextViewCommand boundsCommand = new TextViewCommand(editable, 2);
                        AdColonySdk.addHandler("TextView.set_bounds", boundsCommand);
                        container.commands.add(boundsCommand);
                        TextViewCommand fontColorCommand = new TextViewCommand(editable, 3);
                        AdColonySdk.addHandler("TextView.set_font_color", fontColorCommand);
                        container.commands.add(fontColorCommand);
                        TextViewCommand backgroundColorCommand = new TextViewCommand(editable, 4);
                        AdColonySdk.addHandler("TextView.set_background_color", backgroundColorCommand);
                        container.commands.add(backgroundColorCommand);
                        TextViewCommand typefaceCommand = new TextViewCommand(editable, 5);
                        AdColonySdk.addHandler("TextView.set_typeface", typefaceCommand);
                        container.commands.add(typefaceCommand);
                        TextViewCommand fontSizeCommand = new TextViewCommand(editable, 6);
                        AdColonySdk.addHandler("TextView.set_font_size", fontSizeCommand);
                        container.commands.add(fontSizeCommand);
                        TextViewCommand fontStyleCommand = new TextViewCommand(editable, 7);
                        AdColonySdk.addHandler("TextView.set_font_style", fontStyleCommand);
                        container.commands.add(fontStyleCommand);
                        TextViewCommand getTextCommand = new TextViewCommand(editable, 8);
                        AdColonySdk.addHandler("TextView.get_text", getTextCommand);
                        container.commands.add(getTextCommand);
                        TextViewCommand setTextCommand = new TextViewCommand(editable, 9);
                        AdColonySdk.addHandler("TextView.set_text", setTextCommand);
                        container.commands.add(setTextCommand);
                        TextViewCommand alignCommand = new TextViewCommand(editable, 0);
                        AdColonySdk.addHandler("TextView.align", alignCommand);
                        container.commands.add(alignCommand);
                        container.commandNames.add("TextView.set_visible");
                        container.commandNames.add("TextView.set_bounds");
                        container.commandNames.add("TextView.set_font_color");
                        container.commandNames.add("TextView.set_background_color");
                        container.commandNames.add("TextView.set_typeface");
                        container.commandNames.add("TextView.set_font_size");
                        container.commandNames.add("TextView.set_font_style");
                        container.commandNames.add("TextView.get_text");
                        container.commandNames.add("TextView.set_text");
                        container.commandNames.add("TextView.align");
                        // editableFlags records which map holds the view, so the removal branch
                        // knows whether to look in editableTextViews or textViews.
                        container.editableTextViews.put(id, view);
                        container.views.put(id, view);
                        container.editableFlags.put(id, true);
                    } else {
                        ButtonView button;
                        // The two ButtonView branches differ only in their constructor; each
                        // stores the view in textViews and views with the flag false.
                        if (!data.getBoolean("button")) {
                            button = new ButtonView(container.context);
                            view = button;
                            button.id = id;
                            button.event = event;
                            button.container = container;
                            button.setup();
                            container.textViews.put(id, view);
                            container.views.put(id, view);
                            container.editableFlags.put(id, false);
                        } else {
                            // The three-argument constructor applies the platform's device default
                            // button style.
                            button = new ButtonView(container.context, null, android.R.style.Widget_DeviceDefault_Button);
                            view = button;
                            button.id = id;
                            button.event = event;
                            button.container = container;
                            button.setup();
                            container.textViews.put(id, view);
                            container.views.put(id, view);
                            container.editableFlags.put(id, false);
                        }
                    }

                    // Every text view, whether editable, button or plain, is registered as a
                    // friendly obstruction.
                    container.addFriendlyObstruction(view, FriendlyObstructionPurpose.OTHER);
                }
                break;
            }
            case 5: {
                AdContainer container = this.host;
                if (container.accepts(event)) {
                    int id = event.data.getIntOrZero("id");
                    View view = container.views.remove(id);
                    // Boolean.TRUE.equals treats a missing flag as false, so an id without a flag
                    // is looked up in textViews. The flag entry is removed in either case.
                    TextView textView = Boolean.TRUE.equals(container.editableFlags.remove(id))
                            ? (TextView)container.editableTextViews.remove(id)
                            : (TextView)container.textViews.remove(id);
                    if (view == null || textView == null) {
                        // As with video views, an id missing from either map is reported to the ad
                        // registry instead of being removed.
                        AdColonySdk.controller().getAdRegistry().send(event.type, IdFormatter.format(id, ""));
                    } else {
                        container.removeView(textView);
                    }
                }
                break;
            }
            case 6: {
                AdContainer container = this.host;
                if (container.accepts(event)) {
                    int id = event.data.getIntOrZero("id");
                    AdContainerView imageView = new AdContainerView(container.context);
                    imageView.viewId = id;
                    imageView.container = container;
                    JsonStore data = event.data;
                    imageView.adSessionId = data.optString("ad_session_id");
                    imageView.containerX = data.getIntOrZero("x");
                    imageView.containerY = data.getIntOrZero("y");
                    imageView.viewWidth = data.getIntOrZero("width");
                    imageView.viewHeight = data.getIntOrZero("height");
                    imageView.filePath = data.optString("filepath");
                    // The flags "dpi", "invert_y" and "wrap_content" control the sizing and
                    // placement below.
                    imageView.scaleByDpi = data.getBoolean("dpi");
                    imageView.invertY = data.getBoolean("invert_y");
                    imageView.wrapContent = data.getBoolean("wrap_content");
                    // The image is loaded from the local path before sizing, because the dpi
                    // branch needs the drawable's intrinsic size.
                    imageView.setImageURI(Uri.fromFile(new File(imageView.filePath)));
                    // With the "dpi" flag, ratio = scale * height / intrinsic height, so the new
                    // height is scale * height and the width keeps the drawable's aspect. Example:
                    // scale 2, height 50, drawable 100x40 gives ratio 2.5, so the view is 250x100.
                    // A missing or undecodable image leaves the given size.
                    if (imageView.scaleByDpi && imageView.getDrawable() != null) {
                        // Rescale the drawable by the display density
                        float ratio = AdColonySdk.controller().getDisplayInfo().getScale() * (float)imageView.viewHeight
                                / (float)imageView.getDrawable().getIntrinsicHeight();
                        // The (int) casts truncate toward zero. An intrinsic height of 40 at ratio
                        // 2.5 gives exactly 100, while a width of 33 at ratio 1.5 gives 49.
                        imageView.viewHeight = (int)((float)imageView.getDrawable().getIntrinsicHeight() * ratio);
                        imageView.viewWidth = (int)((float)imageView.getDrawable().getIntrinsicWidth() * ratio);
                        // After rescaling, x moves left by the new width, so the given x marks the
                        // view's right edge; in the example, x 300 becomes 50.
                        imageView.containerX -= imageView.viewWidth;
                        // y moves by the new height: down when "invert_y" is set and up otherwise.
                        // With y 200 and height 100, the result is 300 or 100.
                        int newY = imageView.invertY
                                ? imageView.containerY + imageView.viewHeight
                                : imageView.containerY - imageView.viewHeight;
                        imageView.containerY = newY;
                    }

                    imageView.setVisibility(View.INVISIBLE);
                    FrameLayout.LayoutParams params;
                    // With "wrap_content" set, the computed width and height are not used for
                    // layout, but x and y still set the margins.
                    if (imageView.wrapContent) {
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        params = new FrameLayout.LayoutParams(imageView.viewWidth, imageView.viewHeight);
                    }

                    // The margins use the adjusted position, so the shifts above apply even when
                    // "wrap_content" ignores the computed size.
                    params.setMargins(imageView.containerX, imageView.containerY, 0, 0);
                    params.gravity = Gravity.NO_GRAVITY;
                    container.addView(imageView, params);
                    // Three handlers with indices 0 to 2 are registered, and the same names are
                    // appended to commandNames in matching order.
                    ImageViewCommand visibleCommand = new ImageViewCommand(imageView, 0);
                    AdColonySdk.addHandler("ImageView.set_visible", visibleCommand);
                    container.commands.add(visibleCommand);
                    ImageViewCommand boundsCommand = new ImageViewCommand(imageView, 1);
                    AdColonySdk.addHandler("ImageView.set_bounds", boundsCommand);
                    container.commands.add(boundsCommand);
                    ImageViewCommand imageCommand = new ImageViewCommand(imageView, 2);
                    AdColonySdk.addHandler("ImageView.set_image", imageCommand);
                    container.commands.add(imageCommand);
                    container.commandNames.add("ImageView.set_visible");
                    container.commandNames.add("ImageView.set_bounds");
                    container.commandNames.add("ImageView.set_image");
                    // The default branch removes the view from both imageViews and views, so it is
                    // stored in both.
                    container.imageViews.put(id, imageView);
                    container.views.put(id, imageView);
                    container.addFriendlyObstruction(imageView, FriendlyObstructionPurpose.OTHER);
                }
                break;
            }
            // Any type other than 0 to 6 ends up here. Like the video branch, it removes the id
            // from both maps before checking, and reports the id to the ad registry if either
            // entry was missing.
            default: {
                AdContainer container = this.host;
                if (container.accepts(event)) {
                    int id = event.data.getIntOrZero("id");
                    View view = container.views.remove(id);
                    AdContainerView imageView = container.imageViews.remove(id);
                    if (view == null || imageView == null) {
                        AdColonySdk.controller().getAdRegistry().send(event.type, IdFormatter.format(id, ""));
                    } else {
                        container.removeView(imageView);
                    }
                }
            }
        }
    }
}
