/*
 * Stand-in for the AdColony SDK's controller message (not served here). A message has a type and
 * JSON data; send() hands it to the controller (AdColonySdk), whose bus delivers it to the handlers
 * registered for that type. Not the SDK: no controller script is behind the bus.
 */
package ads.container;

import com.adcolony.sdk.AdColonySdk;

public class AdContainerEvent {
    public final JsonStore data;
    public final JsonStore json;
    public final String type;
    public final String messageType;
    public final int listenerId;

    public AdContainerEvent(Object listener, JsonStore data, String type) {
        this(listener instanceof Integer ? (Integer) listener : 0, data, type);
    }

    public AdContainerEvent(int listenerId, JsonStore data, String type) {
        this.listenerId = listenerId;
        this.data = data;
        this.json = data;
        this.type = type;
        this.messageType = type;
    }

    public AdContainerEvent(JsonStore data) {
        this(0, data, data.optString("m_type"));
    }

    /** A reply of the same type, carrying the given data. */
    public AdContainerEvent reply(JsonStore data) {
        return new AdContainerEvent(listenerId, data, type);
    }

    public AdContainerEvent respond(JsonStore data) {
        return reply(data);
    }

    public AdContainerEvent withData(JsonStore data) {
        return reply(data);
    }

    public void send() {
        AdColonySdk.controller().deliver(this);
    }
}
