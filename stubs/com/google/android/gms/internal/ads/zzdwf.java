/*
 * Stand-in for a Google Mobile Ads mediation internal (see com.google.android.gms.ads.StandIn):
 * the app reaches it only through the dead mediation modes of its ad listeners. No ad is shown.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public class zzdwf {
    /** The error as a log line. */
    public static String d(LoadAdError error) {
        return error.getCode() + ": " + error.getMessage();
    }

    public void e(String message, String screenName) {}
}
