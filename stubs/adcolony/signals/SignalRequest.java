/* Stand-in for the AdMob AdColony adapter's RTB signal request: the AdMob callbacks and the failure report. */
package signals;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public class SignalRequest {
    public Object callbacks;

    public void fail() {
        ((SignalCallbacks) callbacks).onFailure(new AdError(0, "Failed to get AdColony signals.", "com.google.ads.mediation.adcolony"));
    }
}
