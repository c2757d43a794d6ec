/* Stand-in for the AdColony SDK (not served here): the controller as the code reaches it through AdColonySdk.controller(): its module and handler maps, its services (display, device, storage, log), its routers and its current signal request. */
package ads.container;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator extends ControllerBase {
    public final Map modules = new HashMap();
    public final Map messageHandlers = new HashMap();
    public rewarded.RewardedAdRouter rewardedRouter = new rewarded.RewardedAdRouter();
    public long heartbeatInterval = 10000L;
    public final SessionTimer sessionTimer = new SessionTimer();
    public final Router router = new Router();
    private final MessageRouter messageRouter = new MessageRouter();
    private final com.adcolony.sdk.AdColonyAdRegistry adRegistry = new com.adcolony.sdk.AdColonyAdRegistry();
    private final ScreenMetrics screenMetrics = new ScreenMetrics();
    private final DisplayInfo displayInfo = new DisplayInfo();
    private final DeviceInfo deviceInfo = new DeviceInfo();
    private final Storage storage = new Storage();
    private final Log log = new Log();
    private final ModuleRegistry moduleRegistry = new ModuleRegistry();

    @Override
    public com.adcolony.sdk.AdColonyAdRegistry getAdRegistry() { return adRegistry; }
    public ScreenMetrics getScreenMetrics() { return screenMetrics; }
    public DisplayInfo getDisplayInfo() { return displayInfo; }
    public DeviceInfo getDeviceInfo() { return deviceInfo; }
    public Storage getStorage() { return storage; }
    public Log getLog() { return log; }
    public Log logger() { return log; }
    public ModuleRegistry getModuleRegistry() { return moduleRegistry; }
    public MessageRouter messageRouter() { return messageRouter; }

    /** The session timer: started once, from the time start() is called. */
    public static final class SessionTimer {
        public boolean started;
        public long startedAt;
        public long durationMillis;

        public void start(long durationMillis) {
            this.durationMillis = durationMillis;
            this.startedAt = System.currentTimeMillis();
            this.started = true;
        }
    }

    /** Message listeners by message type. */
    public static final class MessageRouter {
        public final HashMap<String, java.util.ArrayList<Object>> listeners = new HashMap<>();
    }

    /** The module router: registered module ids. */
    public static final class Router {
        public final java.util.Set<Integer> modules = new java.util.HashSet<>();

        public void unregisterModule(int id) {
            modules.remove(id);
        }
    }

    /** The screen density, as the SDK scales view sizes by it. */
    public static final class DisplayInfo {
        public float getScale() {
            return android.content.res.Resources.getSystem().getDisplayMetrics().density;
        }
    }

    public static final class DeviceInfo {
        public final JsonStore info = new JsonStore();
    }

    /** The SDK's storage folder; checkStorage creates it when missing. */
    public static final class Storage {
        public Object basePath = "";

        public boolean checkStorage() {
            java.io.File folder = new java.io.File((String) basePath);
            return folder.isDirectory() || folder.mkdirs();
        }
    }

    /** The controller log: lines go to logcat; reset forgets nothing, as there is no buffer. */
    public static final class Log {
        public void log(String message, int level, int type, boolean report) { logging.Logger.log(message, level, type, report); }
        public void write(String message, int level, int type, boolean report) { log(message, level, type, report); }
        public void reset() {}
        public void error(String message, int level, int type, boolean report) { log(message, level, type, report); }
    }
}
