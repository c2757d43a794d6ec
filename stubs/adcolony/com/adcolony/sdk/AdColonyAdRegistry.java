/* Stand-in for the AdColony SDK's ad registry (not served here): ad holders by session id (adHolders),
 * sessions (sessions, also adSessions), containers, and zone entries. */
package com.adcolony.sdk;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdColonyAdRegistry {
    public final ConcurrentHashMap<String, Object> adHolders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> sessions = new ConcurrentHashMap<>();
    public final Map<String, Object> adSessions = sessions;
    public final HashMap<String, Object> containers = new HashMap<>();
    public final Map<String, Object> entries = new HashMap<>();
    public final Object lock = new Object();
    public final java.util.List<String> missing = new java.util.ArrayList<>();

    /** Drops the zone's entry once its ad view is gone. */
    public void release(String zoneId) {
        synchronized (lock) {
            entries.remove(zoneId);
        }
    }

    /** Marks the container destroyed and forgets it. */
    public void destroyContainer(ads.container.AdContainer container) {
        container.setDestroyed(true);
        containers.values().remove(container);
    }

    /** Reports a message that named an unknown view or session. */
    public void send(String type, String id) {
        missing.add(type + ":" + id);
    }

    public static void reportMissing(String type, String id) {
        AdColonySdk.controller().getAdRegistry().send(type, id);
    }

    /** Tells the controller the current ad was closed. */
    public static void notifyClosed(Context context, ads.container.JsonStore json, String message) {
        AdColonySdk.controller().getLog().log(message, 0, 0, false);
    }
}
