/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), whose public API is not served here.
 * Not the SDK: it shows no ad. A load answers "loaded" (a blank view or ad) on the main looper;
 * a show calls the shown and dismissed callbacks in the SDK's order. A test may set failLoads to
 * reach the failure paths.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** Set only by a test: every later load reports onAdFailedToLoad. */
    public static boolean failLoads = false;

    private StandIn() {}

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill (stand-in)", "com.google.android.gms.ads");
    }
}
