/* Stand-in for Google Play services measurement internals as the trigger-URI code reaches them
 * (the served zzjk has other members): a feature flag check, a log, and the stored trigger map. */
package ads.dispatch;

import android.util.Log;
import android.util.SparseArray;

public class zzjk {
    public boolean h;
    public int i;
    private final java.util.Set<Object> enabledFlags = new java.util.HashSet<>();
    private SparseArray stored = new SparseArray();

    public void zzt() {}

    public void l() {}

    public zzjk zze() { return this; }
    public zzjk zzj() { return this; }
    public zzjk zzc() { return this; }
    public zzjk zzk() { return this; }

    public void enable(Object flag) { enabledFlags.add(flag); }

    public boolean zza(Object flag) { return enabledFlags.contains(flag); }

    public void zza(String message, Object value) { Log.d("FA", message + " " + value); }

    public SparseArray e() { return stored.clone(); }

    public void a(SparseArray map) { stored = map; }
}
