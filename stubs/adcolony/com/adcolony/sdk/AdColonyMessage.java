/* Stand-in for the AdColony SDK's controller message: its data; send()
 * sends it to the controller like ads.container.AdContainerEvent. */
package com.adcolony.sdk;

import ads.container.AdContainerEvent;
import ads.container.JsonStore;

public class AdColonyMessage {
    public final int listenerId;
    public final AdColonyJson data;
    public final String type;

    public AdColonyMessage(int listenerId, AdColonyJson data, String type) {
        this.listenerId = listenerId;
        this.data = data;
        this.type = type;
    }

    public void send() {
        new AdContainerEvent(listenerId, new JsonStore(data.json), type).send();
    }
}
