/* Stand-in for the AdColony SDK's utilities under a scrambled name: i opens an intent, h shows a
 * toast, j submits to the executor a. */
package I2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import com.adcolony.sdk.AdColonySdk;
import java.util.concurrent.ThreadPoolExecutor;

public final class y1_2 {
    public static final ThreadPoolExecutor a = ads.container.AsyncUtil.executor;

    private y1_2() {}

    public static boolean i(Intent intent, boolean newTask) {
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

    public static void h(String message) {
        Context context = AdColonySdk.context;
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean j(ThreadPoolExecutor executor, Runnable task) {
        return ads.container.AsyncUtil.submit(executor, task);
    }
}
