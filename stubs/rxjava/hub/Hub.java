/* Stand-in for RxJava's RxJavaPlugins error-handler reference. */
package hub;

import java.util.concurrent.atomic.AtomicReference;

public final class Hub {
    public static final AtomicReference<Object> events = new AtomicReference<>(new Object());

    private Hub() {}
}
