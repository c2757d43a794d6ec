/* Stand-in for a trigger request of an ad session (unidentified SDK): its context and session. */
package session;

import consent.ConsentType;

public class TriggerRequest {
    public final Context context;

    public TriggerRequest(ConsentType consent) {
        this.context = new Context(new AdSession(consent));
    }

    public static final class Context {
        public final AdSession adSession;

        Context(AdSession adSession) {
            this.adSession = adSession;
        }
    }

    public static final class AdSession {
        private final ConsentType consent;

        AdSession(ConsentType consent) {
            this.consent = consent;
        }

        public ConsentType getConsentType() {
            return consent;
        }
    }
}
