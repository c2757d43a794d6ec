/* Stand-in for the consent constants of an ad session (unidentified SDK). */
package session;

import consent.ConsentType;

public final class ConsentTypes {
    public static final ConsentType GRANTED = ConsentType.GRANTED;

    private ConsentTypes() {}
}
