/* Stand-in for the AdColony SDK's reply and log helpers: reply puts a boolean
 * into the data and sends the event's reply; log logs. */
package com.adcolony.sdk;

import org.json.JSONException;

public final class AdColonyMessages {
    private AdColonyMessages() {}

    public static void reply(AdColonyJson store, String key, boolean value, AdColonyMessage event, AdColonyJson reply) {
        try {
            synchronized (store.json) {
                store.json.put(key, value);
            }
        } catch (JSONException ignored) {
        }
        new AdColonyMessage(event.listenerId, reply, event.type).send();
    }

    public static void log(String message, int level, int type, boolean report) {
        logging.Logger.log(message, level, type, report);
    }
}
