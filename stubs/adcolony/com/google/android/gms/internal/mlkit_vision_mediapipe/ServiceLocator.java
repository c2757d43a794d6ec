/* Stand-in for the AdColony SDK's controller accessor (the same controller q_2.f() gives). */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import ads.container.AdSession2;

public final class ServiceLocator {
    private ServiceLocator() {}

    public static AdSession2 getInstance() {
        return q_2.f();
    }
}
