/*
 * Stand-in for an AppLovin MAX SDK internal that the real applovin-sdk jar names otherwise (the
 * app reaches it only through dead DeferredCallRunnable kinds). The ad network is not rebuilt:
 * the call does nothing.
 */
package com.applovin.impl;

import android.app.Activity;
import com.applovin.impl.adview.a_2;

public class b5_2 {
    public static void a(b5_2 task, a_2 view, Activity activity, String message) {}
}
