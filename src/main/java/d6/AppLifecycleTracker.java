package d6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts activity starts and stops across the app; while started is not above stopped, no
 * activity is in the foreground.
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static int startedCount;
    public static int stoppedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
