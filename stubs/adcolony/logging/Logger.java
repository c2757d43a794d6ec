/* Stand-in for the AdColony SDK's logger: messages at or under the level go to logcat. */
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void log(String message, int level, int type, boolean report) {
        Log.println(level == 0 ? Log.DEBUG : Log.WARN, "AdColony", message);
    }
}
