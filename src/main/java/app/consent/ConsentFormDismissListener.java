/*
 * Decides whether closing the consent form resumes the caller's flow. A dismissal with an error is
 * logged and always resumes the callback if one is set. A clean dismissal logs the current consent
 * status and resumes the callback only when that status equals 3.
 */
package app.consent;

import android.util.Log;

import app.checks.Checks;

import app.core.ConsentInfoImpl;

import app.promotion.ConsentCallback;

import app.ump.ConsentForm;
import app.ump.ConsentInfo;
import app.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.DismissListener {
    public final ConsentCallback callback;
    public final ConsentInfo consentInfo;

    @Override
    public final void onFormDismissed(FormError error) {
        if (error != null) {
            Log.d("UMP", new StringBuilder("show/dismiss ConsentForm error: code: ").append(error.errorCode).append(" msg: ").append((Object) error.message).toString());
            if (this.callback != null) {
                this.callback.onConsentFinished();
                return;
            }
            return;
        }
        // The cast requires consentInfo to be a ConsentInfoImpl whenever the form closes without
        // an error.
        ConsentInfoImpl consentInfoImpl = (ConsentInfoImpl) this.consentInfo;
        Log.d("UMP", Checks.concat("dismiss consentForm: consentStatus: ", Integer.valueOf(consentInfoImpl.getConsentStatus())));
        // After a clean dismissal, any status other than 3 ends without calling back.
        if (consentInfoImpl.getConsentStatus() == 3 && this.callback != null) {
            this.callback.onConsentFinished();
        }
    }

    public ConsentFormDismissListener(ConsentCallback callback, ConsentInfo consentInfo) {
        this.callback = callback;
        this.consentInfo = consentInfo;
    }
}
