package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * What recreating an activity before API 28 needs: the platform's activity-thread members, found by
 * reflection once, and the lifecycle callbacks that finish the old instance's stop when the
 * platform skips it. A member that is not found stays null.
 */
public final class RecreateHelper {
    private static final String TAG = "RecreateHelper";

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final Class<?> activityThreadClass = findActivityThreadClass();

    /**
     * Activity.mMainThread: the activity's thread object.
     */
    public static final Field instanceField = findField("mMainThread");

    /**
     * Activity.mToken: the token the activity thread knows the activity by.
     */
    public static final Field tokenField = findField("mToken");

    /**
     * ActivityThread.performStopActivity(IBinder, boolean, String).
     */
    public static final Method primaryFallback = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);

    /**
     * ActivityThread.performStopActivity(IBinder, boolean).
     */
    public static final Method secondaryFallback = findMethod("performStopActivity", IBinder.class, boolean.class);

    /**
     * ActivityThread.requestRelaunchActivity, called on the releases whose recreate alone leaves the
     * old instance unstopped.
     */
    public static final Method recreateMethod = isReady() ? findMethod("requestRelaunchActivity", IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class,
            boolean.class, boolean.class) : null;

    private RecreateHelper() {
    }

    /**
     * True on API 26 and 27, where recreating goes through requestRelaunchActivity.
     */
    public static boolean isReady() {
        return Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
    }

    private static Class<?> findActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the old instance through the activity thread when the platform would leave it running
     * after it was paused for the recreate. Returns whether the stop was queued.
     */
    static boolean queueOnStop(Object token, int currentlyRecreatingHash, Activity activity) {
        try {
            Object currentToken = tokenField.get(activity);
            if (currentToken != token || activity.hashCode() != currentlyRecreatingHash) {
                return false;
            }
            Object activityThread = instanceField.get(activity);
            if (activityThread == null) {
                return false;
            }
            handler.postAtFrontOfQueue(() -> {
                try {
                    if (primaryFallback != null) {
                        primaryFallback.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        secondaryFallback.invoke(activityThread, token, false);
                    }
                } catch (RuntimeException e) {
                    // Only the platform's own "Unable to stop" failure is passed on; others are
                    // dropped.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "Exception while invoking performStopActivity", t);
                }
            });
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "Exception while fetching field values", t);
            return false;
        }
    }

    /**
     * Watches the activity being recreated. activity holds the token of the instance being
     * recreated; it is set on the main thread before the recreate runs.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object activity;
        private Activity recreating;
        private final int recreatingHash;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        public LifecycleCallbacks(Activity recreating) {
            this.recreating = recreating;
            this.recreatingHash = recreating.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (recreating == a) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (destroyed && !stopQueued && !started && queueOnStop(activity, recreatingHash, a)) {
                stopQueued = true;
                activity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (recreating == a) {
                recreating = null;
                destroyed = true;
            }
        }
    }
}
