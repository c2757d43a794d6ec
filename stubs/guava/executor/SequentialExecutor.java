/* Stand-in for Guava's SequentialExecutor (not served here, as CameraX copies it): a queue run in
 * order by one worker. State 1 idle, 2 queuing, 3 queued, 4 running. */
package executor;

import ads.dispatch.MultiTaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SequentialExecutor implements Executor {
    public static final java.util.logging.Logger log = java.util.logging.Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public int state = 1;
    public long workerRunCount;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        // Goes straight to state 3 and keeps the task queued if the worker is rejected, while
        // Guava passes through state 2 and removes a rejected task.
        synchronized (queue) {
            queue.add(task);
            if (state == 4 || state == 3) return;
            state = 3;
        }
        executor.execute(new MultiTaskRunnable(this));
    }
}
