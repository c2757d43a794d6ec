/* Stand-in for Google Play services measurement flags (the served zzbj has other members). */
package ads.dispatch;

public final class zzbj {
    public static final Object zzcm = "measurement.trigger_uri_registration";

    private zzbj() {}
}
