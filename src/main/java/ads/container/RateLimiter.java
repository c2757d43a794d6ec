/*
 * Decides whether ad requests should be throttled, using wall-clock seconds kept in static fields
 * shared by every caller. Type 0 requests share one global five-second gap. Type 1 requests are
 * counted per zone id, with at most three allowed within the current window.
 */
package ads.container;

import android.os.Bundle;

import java.util.HashMap;

public abstract class RateLimiter {
    public static final HashMap<String, Integer> zoneLastTime = new HashMap<String, Integer>();
    public static final HashMap<String, Integer> zoneCount = new HashMap<String, Integer>();
    public static int lastShownTime = 0;

    // Returns true when the request should be throttled.
    public static boolean shouldThrottle(int reqType, Bundle bundle) {
        int currentTS = (int) (System.currentTimeMillis() / 1000);
        if (reqType == 0) {
            // For example, with the last allowed request at second 100, a request at 103 is
            // throttled and one at 105 is allowed and resets the timer to 105. Throttled requests
            // do not move the timer.
            if (currentTS - lastShownTime >= 5) {
                lastShownTime = currentTS;
                return false;
            }
            return true;
        } else if (reqType != 1 || bundle == null) {
            return false;
        } else {
            String zoneID = bundle.getString("zone_id");
            if (zoneLastTime.get(zoneID) == null) {
                zoneLastTime.put(zoneID, currentTS);
            }
            if (zoneCount.get(zoneID) == null) {
                zoneCount.put(zoneID, 0);
            }
            // A window ends once more than one second has passed since it began. The request that
            // starts the new window counts as its first.
            if (currentTS - zoneLastTime.get(zoneID).intValue() > 1) {
                zoneCount.put(zoneID, 1);
                zoneLastTime.put(zoneID, currentTS);
                return false;
            }
            // Throttled requests still raise the count. For example, four requests in the same
            // second get counts 1, 2, 3 and 4, and only the fourth is throttled.
            int count = zoneCount.get(zoneID).intValue();
            zoneCount.put(zoneID,count+1);
            if (count + 1 > 3) {
                return true;
            }
            return false;
        }
    }

}
