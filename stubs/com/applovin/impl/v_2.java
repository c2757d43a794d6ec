/*
 * Stand-in for an AppLovin MAX SDK internal that the real applovin-sdk jar names otherwise (the
 * app reaches it only through dead DeferredCallRunnable kinds). The ad network is not rebuilt:
 * the call does nothing.
 */
package com.applovin.impl;

public class v_2 {
    public static class b_2 {}

    public static void a(v_2 source, b_2 listener, String first, String second) {}
}
