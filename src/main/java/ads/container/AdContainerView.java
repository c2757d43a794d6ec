/*
 * Forwards touches on this image view to its owning AdContainer's listener as named events whose
 * JSON data holds the touch position both relative to the view and relative to the container.
 * onTouchEvent handles only down, up, cancel, move and the two multi-pointer actions, and picks
 * the event name from the action. On a release it first points the shared controller's session at
 * the registry entry for this view's ad session id, unless the container is destroyed.
 * isEventForView matches incoming event data to this view by view id, container id and session id.
 */
package ads.container;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.adcolony.sdk.JsonUtils;
import com.adcolony.sdk.ServiceLocator;
import com.adcolony.sdk.AdColonyAdRegistry;

import java.util.Map;

public final class AdContainerView extends ImageView {

    public int viewId;
    public AdContainer container;
    public boolean wrapContent;
    /**
     * Offset of this view inside its container, added to view-relative coordinates: a touch at x
     * 10 with containerX 100 is sent as view_x 10 and container_x 110.
     */
    public int containerX;
    public int containerY;
    public int viewWidth;
    public int viewHeight;
    public boolean scaleByDpi;
    public boolean invertY;
    public String adSessionId;
    public String filePath;

    public AdContainerView(Context context) {
        super(context);
    }

    /**
     * All three checks must hold, and they short-circuit from the left, so the session string is
     * compared only when both ids match.
     */
    public static boolean isEventForView(AdContainerView adContainerView, AdContainerEvent adContainerEvent) {
        JsonStore jsonStore = adContainerEvent.data;
        return jsonStore.getIntOrZero("id") == adContainerView.viewId && jsonStore.getIntOrZero("container_id") == adContainerView.container.containerId && jsonStore.optString("ad_session_id").equals(adContainerView.container.sessionId);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        ControllerBase adSession2 = ServiceLocator.getInstance();
        AdColonyAdRegistry pluginRegistry = adSession2.getAdRegistry();
        // Masking strips the pointer index from the action.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Other actions, such as hover or outside events, are reported as unhandled by returning
        // false.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_UP) {
            return false;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // One JsonStore is built from the primary pointer's position; the multi-pointer branches
        // overwrite its four coordinate keys with the changing pointer's position before sending.
        JsonStore jsonStore = new JsonStore();
        JsonUtils.putInt(this.viewId, jsonStore, "view_id");
        JsonUtils.putString(jsonStore, "ad_session_id", this.adSessionId);
        JsonUtils.putInt(x + this.containerX, jsonStore, "container_x");
        JsonUtils.putInt(y + this.containerY, jsonStore, "container_y");
        JsonUtils.putInt(x, jsonStore, "view_x");
        JsonUtils.putInt(y, jsonStore, "view_y");
        AdContainer adContainer = this.container;
        // "id" takes the container's getId(), while this view's own id goes under "view_id".
        JsonUtils.putInt(adContainer.getId(), jsonStore, "id");
        // Both the first finger down and any later finger down send on_touch_began, so the
        // listener tells them apart only by their coordinates.
        if (action == MotionEvent.ACTION_DOWN) {
            new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_began").send();
        } else if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_cancelled").send();
                } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    // index of the pointer that went down
                    int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    // getX(pointerIndex) reads the pointer that changed; plain getX() would give
                    // the position of the first pointer instead.
                    JsonUtils.putInt((int) motionEvent.getX(pointerIndex) + this.containerX, jsonStore, "container_x");
                    JsonUtils.putInt((int) motionEvent.getY(pointerIndex) + this.containerY, jsonStore, "container_y");
                    JsonUtils.putInt((int) motionEvent.getX(pointerIndex), jsonStore, "view_x");
                    JsonUtils.putInt((int) motionEvent.getY(pointerIndex), jsonStore, "view_y");
                    new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_began").send();
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    // index of the pointer that went up
                    int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    // Kept for the bounds test below, which decides between ended and cancelled.
                    int x2 = (int) motionEvent.getX(pointerIndex);
                    int y2 = (int) motionEvent.getY(pointerIndex);
                    JsonUtils.putInt((int) motionEvent.getX(pointerIndex) + this.containerX, jsonStore, "container_x");
                    JsonUtils.putInt((int) motionEvent.getY(pointerIndex) + this.containerY, jsonStore, "container_y");
                    JsonUtils.putInt((int) motionEvent.getX(pointerIndex), jsonStore, "view_x");
                    JsonUtils.putInt((int) motionEvent.getY(pointerIndex), jsonStore, "view_y");
                    if (!adContainer.isDestroyed) {
                        // The session is chosen before the end or cancel event is sent, so
                        // whatever handles that event sees this view's session as current.
                        adSession2.session = (AdSessionListener) ((Map) pluginRegistry.sessions).get(this.adSessionId);
                    }
                    // Both bounds are exclusive: with viewWidth 200, a release at x 0 or x 200 is
                    // cancelled, while x 199 ends normally.
                    if (x2 <= 0 || x2 >= this.viewWidth || y2 <= 0 || y2 >= this.viewHeight) {
                        new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_cancelled").send();
                    } else {
                        new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_ended").send();
                    }
                }
            } else {
                new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_moved").send();
            }
        } else {
            if (!adContainer.isDestroyed) {
                adSession2.session = (AdSessionListener) ((Map) pluginRegistry.sessions).get(this.adSessionId);
            }
            // Same rule for the primary pointer: with viewHeight 100, a release at y 100 sends
            // on_touch_cancelled and y 50 sends on_touch_ended.
            if (x <= 0 || x >= this.viewWidth || y <= 0 || y >= this.viewHeight) {
                new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_cancelled").send();
            } else {
                new AdContainerEvent(adContainer.listener, jsonStore, "AdContainer.on_touch_ended").send();
            }
        }
        // Every action that passes the filter is consumed, even when no event is sent for it.
        return true;
    }
}
