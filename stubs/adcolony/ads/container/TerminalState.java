/* Stand-in for the AdColony SDK (not served here): the marker of a context that is closing (a type only). */
package ads.container;

public interface TerminalState {
}
