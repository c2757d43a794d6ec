/* Stand-in for the AdColony SDK's utilities: startActivity opens an intent,
 * showToast shows a toast, submit submits to the executor. */
package com.adcolony.sdk;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import java.util.concurrent.ThreadPoolExecutor;

public final class AdColonyUtils {
    public static final ThreadPoolExecutor executor = ads.container.AsyncUtil.executor;

    private AdColonyUtils() {}

    public static boolean startActivity(Intent intent, boolean newTask) {
        Context context = AdColonySdk.context;
        if (context == null) return false;
        try {
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void showToast(String message) {
        Context context = AdColonySdk.context;
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean submit(ThreadPoolExecutor executor, Runnable task) {
        return ads.container.AsyncUtil.submit(executor, task);
    }
}
