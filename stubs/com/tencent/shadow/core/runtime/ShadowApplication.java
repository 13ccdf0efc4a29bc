// Stand-in for the plug-in runtime's ShadowApplication (the runtime is not served). The plug-in
// application is an ordinary Application; plug-in lifecycle callbacks are adapted to the platform
// ones.
package com.tencent.shadow.core.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends Application directly in this stub, unlike the runtime's ShadowApplication, which extends
 * the runtime's own context wrapper.
 */
public class ShadowApplication extends Application {
    private final Map<ShadowActivityLifecycleCallbacks, ActivityLifecycleCallbacks> wrappers = new HashMap<>();

    public void registerActivityLifecycleCallbacks(ShadowActivityLifecycleCallbacks callbacks) {
        ActivityLifecycleCallbacks wrapper = new Adapter(callbacks);
        synchronized (wrappers) {
            wrappers.put(callbacks, wrapper);
        }
        registerActivityLifecycleCallbacks(wrapper);
    }

    public void unregisterActivityLifecycleCallbacks(ShadowActivityLifecycleCallbacks callbacks) {
        ActivityLifecycleCallbacks wrapper;
        synchronized (wrappers) {
            wrapper = wrappers.remove(callbacks);
        }
        if (wrapper != null) {
            unregisterActivityLifecycleCallbacks(wrapper);
        }
    }

    /**
     * Passes the platform callbacks of plug-in activities on; other activities are not plug-in
     * activities and are left out.
     */
    private static final class Adapter implements ActivityLifecycleCallbacks {
        private final ShadowActivityLifecycleCallbacks callbacks;

        Adapter(ShadowActivityLifecycleCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof ShadowActivity) callbacks.onActivityCreated((ShadowActivity) activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity instanceof ShadowActivity) callbacks.onActivityStarted((ShadowActivity) activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof ShadowActivity) callbacks.onActivityResumed((ShadowActivity) activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity instanceof ShadowActivity) callbacks.onActivityPaused((ShadowActivity) activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof ShadowActivity) callbacks.onActivityStopped((ShadowActivity) activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (activity instanceof ShadowActivity) callbacks.onActivitySaveInstanceState((ShadowActivity) activity, outState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof ShadowActivity) callbacks.onActivityDestroyed((ShadowActivity) activity);
        }
    }
}
