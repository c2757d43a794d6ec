/* Stand-in for the AdColony SDK (not served here): an entry of a pending list (a type only). */
package ads.container;

public class DateFormats {
}
