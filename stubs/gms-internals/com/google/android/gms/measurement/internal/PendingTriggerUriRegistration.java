/* Stand-in for Google Play services measurement internals (not the served library's members): the
 * pending trigger-URI registration, with its request, its service and its failure report (onFailure). */
package com.google.android.gms.measurement.internal;

public class PendingTriggerUriRegistration {
    public final Object request;
    public final Object service;
    public Throwable failure;

    public PendingTriggerUriRegistration(Object request, Object service) {
        this.request = request;
        this.service = service;
    }

    public void onFailure(Throwable t) {
        failure = t;
    }
}
