/*
 * Delivers one event name and volume to the ad session it was created for. If the owner's bridge
 * still holds that session id, the bridge receives the event. Otherwise the id is looked up in the
 * SDK controller's registry of sessions, and the event goes to that session's OMID manager.
 */
package ads.container;

import java.util.Map;

public final class OmidEventRunnable implements Runnable {
    public final MessageHandler owner;
    public final String expectedSessionId;
    public final String eventName;
    public final float volume;

    public OmidEventRunnable(MessageHandler owner, String expectedSessionId, String eventName, float volume) {
        this.owner = owner;
        this.expectedSessionId = expectedSessionId;
        this.eventName = eventName;
        this.volume = volume;
    }

    @Override
    public final void run() {
        MessageHandler owner = this.owner;
        String currentSessionId = owner.bridge.sessionId;
        if (this.expectedSessionId.equals(currentSessionId)) {
            owner.bridge.onEvent(this.eventName, this.volume);
            return;
        }
        // If the session is no longer registered or has no manager, the event is dropped without
        // error.
        Map map = (Map) com.adcolony.sdk.AdColonySdk.controller().getAdRegistry().sessions;
        AdSession adSession = (AdSession) map.get(this.expectedSessionId);
        SessionInfo adSessionManager;
        if (adSession != null) {
            adSessionManager = adSession.getOmidManager();
        } else {
            adSessionManager = null;
        }
        if (adSessionManager != null) {
            adSessionManager.onEvent(this.eventName, this.volume);
        }
    }
}
