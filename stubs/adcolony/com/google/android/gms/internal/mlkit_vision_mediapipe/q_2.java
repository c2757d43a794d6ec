/* Stand-in for the AdColony SDK's entry point (not served here): f() is the one controller, a the
 * current context; c and b register a message handler under a message type. */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import ads.container.ServiceLocator;
import android.content.Context;

public final class q_2 {
    private static final ServiceLocator CONTROLLER = new ServiceLocator();
    public static Context a;

    private q_2() {}

    public static ServiceLocator f() {
        return CONTROLLER;
    }

    /** Whether the SDK has a context to work in. */
    public static boolean h() {
        return a != null;
    }

    /** Whether the controller still runs (the heartbeat goes on while it does). */
    public static boolean p() {
        return CONTROLLER.active;
    }

    public static void c(String type, Object handler) {
        CONTROLLER.register(type, handler);
    }

    public static void b(String type, Object handler) {
        CONTROLLER.register(type, handler);
    }
}
