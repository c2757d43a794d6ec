/* Stand-in for Guava's Futures.getDone as the code reaches it under a scrambled name: the value of
 * a finished future, waiting without interruption. */
package android.support.v4.media.session;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class b_2 {
    private b_2() {}

    public static Object n(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
