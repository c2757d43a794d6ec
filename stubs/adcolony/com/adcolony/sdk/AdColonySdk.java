/* Stand-in for the AdColony SDK's entry point (not served here): controller() is the one
 * controller, context the current context; addHandler registers a message handler under a
 * message type. */
package com.adcolony.sdk;

import ads.container.ServiceLocator;
import android.content.Context;

public final class AdColonySdk {
    private static final ServiceLocator CONTROLLER = new ServiceLocator();
    public static Context context;

    private AdColonySdk() {}

    public static ServiceLocator controller() {
        return CONTROLLER;
    }

    /** Whether the SDK has a context to work in. */
    public static boolean hasContext() {
        return context != null;
    }

    /** Whether the controller still runs (the heartbeat goes on while it does). */
    public static boolean isRunning() {
        return CONTROLLER.active;
    }

    public static void addHandler(String type, Object handler) {
        CONTROLLER.register(type, handler);
    }
}
