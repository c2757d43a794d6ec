/*
 * Stand-in for the AdColony SDK's controller base (ServiceLocator is the one AdColonySdk.controller() gives): its
 * registry, its dialog holder, its current session and its message bus.
 */
package ads.container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ControllerBase {
    public dialogs.DialogHolder dialogHolder;
    public AdSessionListener session;
    public boolean active = true;
    public Object signalRequest;
    private final AppSetIdProvider appSetIdProvider = new AppSetIdProvider();
    private final Map<String, List<Object>> handlers = new HashMap<>();

    public abstract com.adcolony.sdk.AdColonyAdRegistry getAdRegistry();

    public AppSetIdProvider appSetIdProvider() {
        return appSetIdProvider;
    }

    public synchronized void register(String type, Object handler) {
        handlers.computeIfAbsent(type, t -> new ArrayList<>()).add(handler);
    }

    public synchronized List<Object> handlersFor(String type) {
        List<Object> list = handlers.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Hands a sent message to each handler registered for its type. */
    public void deliver(AdContainerEvent event) {
        for (Object handler : handlersFor(event.type)) {
            if (handler instanceof ads.container.ControllerMessageHandler) {
                ((ads.container.ControllerMessageHandler) handler).handle(event);
            }
        }
    }

    public boolean shutdown() {
        active = false;
        return true;
    }
}
