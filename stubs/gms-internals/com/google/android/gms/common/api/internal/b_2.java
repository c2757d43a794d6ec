/*
 * Stand-in for Google Play services' CompositeGoogleApiClient state (play-services-base internals
 * under other names): the lock (o), the first bundle (k), the results (l, m), the suspended flag
 * (n), the client callbacks (c, g); d(connection) acts on a result once both are in.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    public final Lock o = new ReentrantLock();
    public Bundle k;
    public ConnectionResult l;
    public ConnectionResult m;
    public boolean n;
    public final Suspension c;
    public final Callbacks g;
    public boolean connected;

    public b_2(Suspension c, Callbacks g) {
        this.c = c;
        this.g = g;
    }

    public static void d(b_2 connection) {
        if (connection.l != null && connection.l.isSuccess()) connection.connected = true;
    }

    public interface Suspension {
        void zac(int cause, boolean fromRemote);
    }

    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }
}
