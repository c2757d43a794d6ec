/*
 * Stand-in for an AppLovin MAX SDK internal that the real applovin-sdk jar names otherwise (the
 * app reaches it only through dead DeferredCallRunnable kinds). The ad network is not rebuilt:
 * the call does nothing.
 */
package com.applovin.impl.adview;

public class a_2 {}
