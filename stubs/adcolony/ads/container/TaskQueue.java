/* Stand-in for the AdColony SDK (not served here): a queue of tasks whose results are collected by drain(). */
package ads.container;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TaskQueue {
    public final int kind;
    public final List<Callable<JsonStore>> tasks = new ArrayList<>();

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    public void add(Callable<JsonStore> task) {
        tasks.add(task);
    }

    /** Runs each task in turn; a task that fails adds nothing. */
    public List<JsonStore> drain() {
        List<JsonStore> results = new ArrayList<>();
        for (Callable<JsonStore> task : tasks) {
            try {
                JsonStore result = task.call();
                if (result != null) results.add(result);
            } catch (Exception ignored) {
            }
        }
        tasks.clear();
        return results;
    }
}
