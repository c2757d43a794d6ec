/*
 * Stand-in for an InMobi SDK internal (InMobi is not served here; the app reaches it only through
 * dead DeferredCallRunnable kinds). The ad network is not rebuilt: the call does nothing.
 */
package com.inmobi.media;

public class cc {}
