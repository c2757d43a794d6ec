/* Stand-in for the AdColony SDK's controller message under a scrambled name: its data (b); b()
 * sends it to the controller like ads.container.AdContainerEvent. */
package I2;

import ads.container.AdContainerEvent;
import ads.container.JsonStore;

public class i0_2 {
    public final int listenerId;
    public final d0_2 b;
    public final String type;

    public i0_2(int listenerId, d0_2 data, String type) {
        this.listenerId = listenerId;
        this.b = data;
        this.type = type;
    }

    public void b() {
        new AdContainerEvent(listenerId, new JsonStore(b.json), type).send();
    }
}
