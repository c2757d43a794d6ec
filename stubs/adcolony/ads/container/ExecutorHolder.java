/* Stand-in for the AdColony SDK's holder of a worker executor. */
package ads.container;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {
    public ExecutorService executor;
}
