/* Stand-in for the AdColony SDK's ad holder: its ad and whether the ad
 * handles its own session (m). */
package com.adcolony.sdk;

public class AdColonyAdHolder {
    public Ad ad;
    public boolean m;

    public interface Ad {
        void dismiss(AdColonyAdHolder holder);

        void pause(AdColonyAdHolder holder);
    }
}
