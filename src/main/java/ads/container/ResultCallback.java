/*
 * Defines the callback invoked with a controller status, the originating event and a map of
 * results.
 */
package ads.container;

import java.util.Map;

public interface ResultCallback {
    void onCompleted(ControllerStatus controllerStatus, AdContainerEvent event, Map map);
}
