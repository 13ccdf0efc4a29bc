// Stand-in for the consent SDK's consent form (the SDK is not served). No form is ever loaded,
// because consent is never required here; one made by hand shows an empty view and reports its
// dismissal.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ump.ConsentForm;

public final class ConsentFormImpl implements ConsentForm {

    /**
     * The form's page; events are recorded, there is no page to send them to.
     */
    public static final class FormView extends FrameLayout {
        public String lastEvent;

        public FormView(Context context) {
            super(context);
        }

        public void sendEvent(String name, String args) {
            lastEvent = name;
        }
    }

    public static final class ActivityHolder {
        public Activity activity;
    }

    public final Application application;
    public final FormView formView;
    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public final AtomicReference<Application.ActivityLifecycleCallbacks> lifecycleCallbacksRef = new AtomicReference<>();
    public final AtomicReference<ConsentForm.DismissListener> dismissListenerRef = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public Dialog dialog;

    public ConsentFormImpl(Application application) {
        this.application = application;
        this.formView = new FormView(application);
    }

    /**
     * Closes the form and tells the dismiss listener.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacksRef.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        ConsentForm.DismissListener listener = dismissListenerRef.getAndSet(null);
        if (listener != null) {
            listener.onFormDismissed(null);
        }
    }
}
