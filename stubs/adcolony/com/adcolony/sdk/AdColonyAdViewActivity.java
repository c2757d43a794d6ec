/* Stand-in for the AdColony SDK's ad-view activity (not served here): e() closes it. */
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyAdViewActivity extends Activity {
    public void e() {
        finish();
    }
}
