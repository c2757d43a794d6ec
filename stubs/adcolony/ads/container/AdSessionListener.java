/* Stand-in for the AdColony SDK's session listener (a type only). */
package ads.container;

public interface AdSessionListener {
}
