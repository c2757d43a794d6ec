/* Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: it watches for one
 * activity (activity is the one seen being created). */
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public Object activity;

    @Override public void onActivityCreated(Activity a, Bundle b) { activity = a; }
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
