/* Stand-in for the AdColony SDK's thread helpers (not served here). */
package ads.container;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    private ThreadUtils() {}

    public static ThreadPoolExecutor newExecutor() {
        return new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static boolean tryExecute(ThreadPoolExecutor executor, Runnable task) {
        if (executor == null) return false;
        try {
            executor.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    public static void shutdown(Dispatcher dispatcher) {
        if (dispatcher != null) dispatcher.worker.shutdown();
    }

    public static void shutdown(ExecutorHolder holder) {
        if (holder != null && holder.executor != null) holder.executor.shutdown();
    }
}
