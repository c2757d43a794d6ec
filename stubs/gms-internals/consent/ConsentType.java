/* Stand-in for a consent state of an ad session (unidentified SDK). */
package consent;

public enum ConsentType {
    GRANTED, DENIED
}
