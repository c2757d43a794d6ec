/* Stand-in for the InMobi SDK's full-screen ad activity: a back press closes it. */
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    public static void a(InMobiAdActivity activity) {
        activity.finish();
    }
}
