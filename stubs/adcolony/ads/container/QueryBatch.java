/* Stand-in for the AdColony SDK's ODT query batch (a type only). */
package ads.container;

public interface QueryBatch {
}
