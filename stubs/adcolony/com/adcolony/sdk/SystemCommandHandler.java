/* Stand-in for the AdColony SDK's system-command handler: the MRAID host and
 * the command's index. Not the SDK: a command only records that it came. */
package com.adcolony.sdk;

import ads.container.AdContainerEvent;
import ads.container.ControllerMessageHandler;
import java.util.ArrayList;
import java.util.List;

public class SystemCommandHandler implements ControllerMessageHandler {
    public final Object host;
    public final int index;
    public final List<AdContainerEvent> received = new ArrayList<>();

    public SystemCommandHandler(Object host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void handle(AdContainerEvent event) {
        received.add(event);
    }
}
