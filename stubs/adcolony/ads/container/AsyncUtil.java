/* Stand-in for the AdColony SDK (not served here): the SDK's thread and text helpers: a background executor, posting to the main looper, colour parsing and string checks. */
package ads.container;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread and text helpers. Background work runs one task at a time on a single-thread executor,
 * and submit reports false instead of throwing when execute fails. post and runDelayed build a new
 * main-looper Handler on each call. getOrientation returns 1 only for landscape (configuration
 * orientation 2). isValid accepts non-null text of up to 128 characters.
 */
public final class AsyncUtil {
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private AsyncUtil() {}

    public static boolean runOnBackground(Runnable task) {
        return submit(executor, task);
    }

    public static boolean submit(ThreadPoolExecutor pool, Runnable task) {
        try {
            pool.execute(task);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** "#RRGGBB" or "#AARRGGBB"; anything unreadable gives black. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public static String sha1(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String randomUuid() {
        return java.util.UUID.randomUUID().toString();
    }

    /** 0 portrait, 1 landscape. */
    public static int getOrientation(android.content.Context context) {
        return context == null ? 0 : context.getResources().getConfiguration().orientation == 2 ? 1 : 0;
    }

    public static android.content.Context currentContext() {
        return com.adcolony.sdk.AdColonySdk.context;
    }

    public static int getViewX(android.view.View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getViewY(android.view.View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static boolean isValid(String text) {
        return text != null && text.length() <= 128;
    }
}
