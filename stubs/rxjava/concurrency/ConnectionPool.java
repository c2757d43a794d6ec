/* Stand-in for RxJava's SchedulerPoolFactory pool map: live scheduled executors. */
package concurrency;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ConnectionPool {
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Object> connections = new ConcurrentHashMap<>();

    private ConnectionPool() {}
}
