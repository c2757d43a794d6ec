/* Stand-in for a grab-bag of library helpers the code reaches under one scrambled name:
 * D is RxJava's Exceptions.throwIfFatal, p Kotlin's lazy, g Glide's registry factory (the registry
 * of the given Glide). */
package com.bumptech.glide;

public final class e_2 {
    private e_2() {}

    public static com.bumptech.glide.Registry g(Glide glide, java.util.List modules, Object appModule) {
        return glide.getRegistry();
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
