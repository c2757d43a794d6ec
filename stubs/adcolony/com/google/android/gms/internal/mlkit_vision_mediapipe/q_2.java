/* Stand-in for the AdColony SDK's entry point (not served here): f() is the one controller, a the
 * current context; c and b register a message handler under a message type. r is the ML Kit
 * dp-to-pixel helper that goes by the same obfuscated name. */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import ads.container.ServiceLocator;
import android.content.Context;
import android.util.TypedValue;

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

    /** dp in pixels on this context's display, rounded. */
    public static int r(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
