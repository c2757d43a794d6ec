/* Stand-in for the AdColony SDK (not served here): a list of pending entries. */
package ads.container;

import java.util.ArrayList;

public class PendingList {
    public final ArrayList entries = new ArrayList();
}
