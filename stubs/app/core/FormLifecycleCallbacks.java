// Stand-in for the consent SDK's form lifecycle watcher (the SDK is not served): the form closes
// when the activity it is shown over is destroyed.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormImpl form;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentFormImpl form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            form.dismiss();
        }
    }
}
