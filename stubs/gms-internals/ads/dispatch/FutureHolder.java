/* Stand-in for the future of an asynchronous trigger registration. */
package ads.dispatch;

import java.util.concurrent.CompletableFuture;

public class FutureHolder extends CompletableFuture<Object> {
}
