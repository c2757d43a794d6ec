/* Stand-in for the AdColony SDK's ad session: its listener and its p flag. */
package com.adcolony.sdk;

public class AdColonyAdSession {
    public Listener listener;
    public boolean p;

    public interface Listener {
        void dismiss();

        void pause();
    }
}
