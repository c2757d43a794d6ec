/* Stand-in for a grab-bag of library helpers the code reaches under one scrambled name:
 * D is RxJava's Exceptions.throwIfFatal, p Kotlin's lazy, g Glide's registry factory (the registry
 * of the given Glide); j, x and y are the Realtime Database's ServerValues helpers (the server
 * values for a clock, and resolving them in a merge or a node, where there is none to resolve). */
package com.bumptech.glide;

public final class e_2 {
    private e_2() {}

    public static com.bumptech.glide.Registry g(Glide glide, java.util.List modules, Object appModule) {
        return glide.getRegistry();
    }

    public static java.util.Map<String, Object> j(source.ServerClock clock) {
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        values.put("timestamp", clock.millis());
        return values;
    }

    public static Object x(Object merge, Object syncTree, dbcore.Path path, java.util.Map<String, Object> serverValues) {
        return merge;
    }

    public static Object y(Object node, Object valueProvider, java.util.Map<String, Object> serverValues) {
        return node;
    }

    public static <T> kotlin.Lazy<T> p(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static void D(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof ThreadDeath) throw (ThreadDeath) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
