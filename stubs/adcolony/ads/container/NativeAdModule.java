/* Stand-in for the AdColony SDK (not served here): a native-ad module (a type only). */
package ads.container;

public interface NativeAdModule {
}
