/*
 * Stand-in for an InMobi SDK internal (InMobi is not served here; the app reaches it only through
 * ClickHandler's default kind, which nothing builds). The ad network is not rebuilt.
 */
package com.inmobi.media;

import android.view.View;

public class y7 {
    public static void a(y7 owner, X6_2 target, View view) {}
}
