/* Stand-in for the OneSignal SDK's logger (not served here). */
package com.onesignal;

import android.util.Log;

public final class g1_2 {
    private g1_2() {}

    public static void a(int level, String message, Throwable error) {
        Log.println(level + 2, "OneSignal", message + Log.getStackTraceString(error));
    }
}
