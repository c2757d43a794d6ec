/* Stand-in for the AdColony SDK's entry point: f() is the one controller; c registers a message handler. */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import ads.container.AdSession2;

public final class q_2 {
    private static final AdSession2 CONTROLLER = new AdSession2();

    private q_2() {}

    public static AdSession2 f() {
        return CONTROLLER;
    }
}
