/* Stand-in for Google Play services measurement's trigger-URI request: the URI, its timestamp and source. */
package ads.dispatch;

public class zznk {
    public final String zza;
    public final long zzb;
    public final int zzc;

    public zznk(String uri, long timestamp, int source) {
        this.zza = uri;
        this.zzb = timestamp;
        this.zzc = source;
    }
}
