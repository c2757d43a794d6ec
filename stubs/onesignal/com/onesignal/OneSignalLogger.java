/* Stand-in for the OneSignal SDK's logger (not served here). */
package com.onesignal;

import android.util.Log;

public final class OneSignalLogger {
    private OneSignalLogger() {}

    public static void log(int level, String message, Throwable error) {
        Log.println(level + 2, "OneSignal", message + Log.getStackTraceString(error));
    }
}
