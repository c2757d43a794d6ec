/* Stand-in for the AdColony SDK's interstitial activity (a type only). */
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyInterstitialActivity extends Activity {
}
