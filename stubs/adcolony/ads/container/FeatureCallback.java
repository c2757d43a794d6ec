/* Stand-in for the AdColony SDK's result callback (ODT feature vectors, query results, advertiser info). */
package ads.container;

public interface FeatureCallback {
    void onResult(Object result);
}
