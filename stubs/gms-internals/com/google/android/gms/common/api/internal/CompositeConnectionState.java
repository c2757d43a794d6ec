/*
 * Stand-in for Google Play services' CompositeGoogleApiClient state (play-services-base internals
 * under other names): the lock, the first bundle (connectionHint), the two results (result,
 * otherResult), the suspended flag, the client callbacks (suspension, callbacks); onResult acts
 * on a result once both are in.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CompositeConnectionState {
    public final Lock lock = new ReentrantLock();
    public Bundle connectionHint;
    public ConnectionResult result;
    public ConnectionResult otherResult;
    public boolean suspended;
    public final Suspension suspension;
    public final Callbacks callbacks;
    public boolean connected;

    public CompositeConnectionState(Suspension suspension, Callbacks callbacks) {
        this.suspension = suspension;
        this.callbacks = callbacks;
    }

    public static void onResult(CompositeConnectionState connection) {
        if (connection.result != null && connection.result.isSuccess()) connection.connected = true;
    }

    public interface Suspension {
        void zac(int cause, boolean fromRemote);
    }

    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }
}
