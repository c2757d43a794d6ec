/* Stand-in for the AdColony SDK's reply and log helpers under a scrambled name: r puts a boolean
 * into the data and sends the event's reply; s logs. */
package D1;

import I2.d0_2;
import I2.i0_2;
import org.json.JSONException;

public final class a_2 {
    private a_2() {}

    public static void r(d0_2 store, String key, boolean value, i0_2 event, d0_2 reply) {
        try {
            synchronized (store.json) {
                store.json.put(key, value);
            }
        } catch (JSONException ignored) {
        }
        new i0_2(event.listenerId, reply, event.type).b();
    }

    public static void s(String message, int level, int type, boolean report) {
        logging.Logger.log(message, level, type, report);
    }
}
