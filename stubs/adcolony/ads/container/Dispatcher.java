/* Stand-in for the AdColony SDK's ODT worker handle (not served here): a single worker thread. */
package ads.container;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Dispatcher {
    public final Object owner;
    public final int kind;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public Dispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
