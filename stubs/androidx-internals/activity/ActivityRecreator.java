/* Stand-in for androidx.core's ActivityRecreator: the hidden ActivityThread stop methods, looked up once. */
package activity;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Method performStopWithReason = find("performStopActivity", boolean.class, String.class);
    public static final Method performStop = find("performStopActivity", boolean.class);

    private ActivityRecreator() {}

    private static Method find(String name, Class<?>... tail) {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Class<?>[] types = new Class<?>[tail.length + 1];
            types[0] = android.os.IBinder.class;
            System.arraycopy(tail, 0, types, 1, tail.length);
            Method method = thread.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
