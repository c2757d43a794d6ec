/* Stand-in for the AdColony SDK's controller accessor (the same controller q_2.f() gives). */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class ServiceLocator {
    private ServiceLocator() {}

    public static ads.container.ServiceLocator getInstance() {
        return q_2.f();
    }
}
