/*
 * Runs the SDK shutdown routine with a fixed long argument as a Callable, so it can be submitted
 * to an executor.
 */
package ads.container;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final long value;

    public ValueCallable(long value) {
        this.value = value;
    }

    @Override
    public final Object call(){
        return SdkShutdown.execute(this.value);
    }
}
