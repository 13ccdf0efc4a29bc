/*
 * Handles a loaded consent form. When the consent status is 2 it shows the form over the activity
 * in a full-screen, non-cancelable, translucent dialog; any other status resumes the callback at
 * once. Showing the form attaches a ConsentFormDismissListener, so the decision to resume moves to
 * the moment the form is dismissed. The show path requires the main thread and a form that has not
 * been shown before.
 */
package app.consent;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import app.checks.Checks;

import app.core.ConsentError;
import app.core.ConsentFormImpl;
import app.core.ConsentInfoImpl;
import app.core.FormLifecycleCallbacks;
import app.core.MainThread;

import app.promotion.ConsentCallback;

import app.ump.ConsentForm;
import app.ump.ConsentInfo;
import app.ump.FormLoadListener;

import com.tencent.shadow.core.runtime.ShadowActivity;

public final class ConsentFormLoader implements FormLoadListener {
    public final ConsentInfo consentInfo;
    public final ShadowActivity activity;
    public final ConsentCallback callback;

    @Override
    public final void onConsentFormLoaded(ConsentForm form) {
        ConsentInfo consentInfo = this.consentInfo;
        ShadowActivity activity = this.activity;
        ConsentCallback callback = this.callback;
        Checks.checkNotNull(consentInfo, "$consentInformation");
        Checks.checkNotNull(activity, "$this_loadConsentForm");
        ConsentInfoImpl consentInfoImpl = (ConsentInfoImpl) consentInfo;
        Log.d("UMP", Checks.concat("loadConsentForm: consentStatus: ", Integer.valueOf(consentInfoImpl.getConsentStatus())));
        // Any status other than 2 skips the form and resumes the flow directly.
        if (!(consentInfoImpl.getConsentStatus() == 2)) {
            if (callback != null) {
                callback.onConsentFinished();
            }
            return;
        }
        ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(callback, consentInfo);
        ConsentFormImpl formImpl = (ConsentFormImpl) form;
        Handler handler = MainThread.handler;
        // This check applies only on the show path, and a call from another thread throws instead
        // of reporting through the listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // compareAndSet lets the flag flip only once, so a second show of the same form reports
        // error code 3 through the dismiss listener, which resumes the callback, instead of
        // opening another dialog.
        if (!formImpl.showCalled.compareAndSet(false, true)) {
            consentFormDismissListener.onFormDismissed(new ConsentError(3, "ConsentForm#show can only be invoked once.").toFormError());
            return;
        }
        // The callbacks are registered on the application, and both they and the activity are
        // stored on the form.
        FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(formImpl, activity);
        formImpl.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        formImpl.lifecycleCallbacksRef.set(lifecycleCallbacks);
        formImpl.activityHolder.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(formImpl.formView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) {
            consentFormDismissListener.onFormDismissed(new ConsentError(3, "Activity with null windows is passed in.").toFormError());
            return;
        }
        // -1 is MATCH_PARENT in both directions and color 0 is fully transparent, so the form view
        // fills the screen over a see-through background.
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        formImpl.dismissListenerRef.set(consentFormDismissListener);
        dialog.show();
        formImpl.dialog = dialog;
        // Tells the form view that the message is presented, after the dialog has been shown and
        // stored.
        formImpl.formView.sendEvent("UMP_messagePresented", "");
    }

    public ConsentFormLoader(ConsentInfo consentInfo, ShadowActivity activity, ConsentCallback callback) {
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.callback = callback;
    }
}
