/* Stand-in for the AdColony SDK's reporting helpers (not served here): warn logs; respond puts a
 * boolean into the reply data and sends the event's reply. */
package reporting;

import ads.container.AdContainerEvent;
import ads.container.JsonStore;
import com.adcolony.sdk.JsonUtils;

public final class Logger {
    private Logger() {}

    public static void warn(String message, int level, int type, boolean report) {
        logging.Logger.log(message, level, type, report);
    }

    public static void respond(JsonStore store, String key, boolean value, AdContainerEvent event, JsonStore reply) {
        JsonUtils.putBoolean(store, key, value);
        event.reply(reply).send();
    }
}
