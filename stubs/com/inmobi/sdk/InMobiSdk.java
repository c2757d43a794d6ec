/*
 * Stand-in for an InMobi SDK internal (InMobi is not served here; the app reaches it only through
 * dead DeferredCallRunnable kinds). The ad network is not rebuilt: the call does nothing.
 */
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {}
}
