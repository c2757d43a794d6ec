/* Stand-in for Google Play services measurement internals (not the served library's members): the
 * pending trigger-URI registration, with its request (a), its service (b) and its failure report. */
package com.google.android.gms.measurement.internal;

public class S_2 {
    public final Object a;
    public final Object b;
    public Throwable failure;

    public S_2(Object request, Object service) {
        this.a = request;
        this.b = service;
    }

    public void a(Throwable t) {
        failure = t;
    }
}
