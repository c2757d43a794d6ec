/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: SoLoader's state. Nothing initialises it here, so there are no sources and no recovery
 * strategy, and a load goes to System.loadLibrary.
 */
package com.facebook.soloader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import recovery.RecoveryStrategy;

public class SoLoader {
    public static SoSource[] e;
    public static final ReentrantReadWriteLock c = new ReentrantReadWriteLock();
    public static final Set<String> h = new HashSet<>();
    public static boolean k;
    public static final AtomicInteger f = new AtomicInteger();

    public static boolean k() {
        return e != null;
    }

    public static boolean l(String soName, String shortName, int flags, Object policy) {
        System.loadLibrary(shortName);
        return h.add(shortName);
    }

    public static RecoveryStrategy f() {
        return null;
    }
}
