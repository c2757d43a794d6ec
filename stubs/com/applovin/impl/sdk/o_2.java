/*
 * Stand-in for an AppLovin MAX SDK internal that the real applovin-sdk jar names otherwise (the
 * app reaches it only through dead DeferredCallRunnable kinds). The ad network is not rebuilt:
 * the call does nothing.
 */
package com.applovin.impl.sdk;

import java.util.Map;

public class o_2 {
    public static class b_2 {}

    public static void a(o_2 tracker, b_2 event, Object data, Map<String, Object> params) {}
}
