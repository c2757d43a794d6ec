/*
 * Stand-in for an InMobi SDK internal (InMobi is not served here; the app reaches it only through
 * dead DeferredCallRunnable kinds). The ad network is not rebuilt: the call does nothing.
 */
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class bc {
    public static void b(h_2 source, AdConfig config, cc target, B4_2 listener) {}
}
