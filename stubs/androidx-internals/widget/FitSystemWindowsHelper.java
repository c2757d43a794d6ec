/* Stand-in for AppCompat's ViewUtils reflection cache for computeFitSystemWindows. */
package widget;

import java.lang.reflect.Method;

public final class FitSystemWindowsHelper {
    public static boolean initialized;
    public static Method computeMethod;

    private FitSystemWindowsHelper() {}
}
