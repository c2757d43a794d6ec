/*
 * Stand-in for the AdColony SDK's controller (the object q_2.f() and ServiceLocator give): its
 * registries, its dialog holder, its current session and its message bus.
 */
package ads.container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSession2 {
    public dialogs.DialogHolder dialogHolder;
    public AdSessionListener session;
    public boolean active = true;
    private final p.PluginRegistry pluginRegistry = new p.PluginRegistry();
    private final AppSetIdProvider appSetIdProvider = new AppSetIdProvider();
    private final Map<String, List<Object>> handlers = new HashMap<>();

    public p.PluginRegistry getPluginRegistry() {
        return pluginRegistry;
    }

    public p.PluginRegistry k() {
        return pluginRegistry;
    }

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
            if (handler instanceof ads.container.MessageHandler2) {
                ((ads.container.MessageHandler2) handler).handle(event);
            }
        }
    }

    public boolean shutdown() {
        active = false;
        return true;
    }
}
