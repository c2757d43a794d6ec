/* Stand-in for a grab-bag of library helpers the code reaches under one scrambled name:
 * D is RxJava's Exceptions.throwIfFatal. */
package com.bumptech.glide;

public final class e_2 {
    private e_2() {}

    public static void D(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof ThreadDeath) throw (ThreadDeath) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
