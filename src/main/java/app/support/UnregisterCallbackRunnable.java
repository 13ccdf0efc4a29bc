/*
 * Removes one LifecycleCallbacks registration from the application when run. ActionRunnable posts
 * it after recreation, so the callbacks stay registered until the handler reaches it.
 */
package app.support;

import com.tencent.shadow.core.runtime.ShadowApplication;

public final class UnregisterCallbackRunnable implements Runnable {
    public final ShadowApplication application;
    public final RecreateHelper.LifecycleCallbacks callbacks;

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public UnregisterCallbackRunnable(ShadowApplication application, RecreateHelper.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }
}
