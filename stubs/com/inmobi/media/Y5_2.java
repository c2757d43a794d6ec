/*
 * Stand-in for an InMobi SDK internal (InMobi is not served here; the app reaches it only through
 * dead DeferredCallRunnable kinds). The ad network is not rebuilt: the call does nothing.
 */
package com.inmobi.media;

import android.content.Context;

public class Y5_2 {
    public static void a(Y5_2 source, Context context, String text, R5 listener) {}
}
