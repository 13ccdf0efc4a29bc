/*
 * When run, fetches the provider's current error and reports it as a form error to the listener.
 * The listener must actually be a CallbackDispatcher, or the cast throws.
 */
package app.core;

import app.consent.CallbackDispatcher;

import app.ump.ConsentInfo;

public final class CallbackRunner implements Runnable {
    public final ConsentInfo.FailureListener listener;
    public final ErrorProvider provider;

    public CallbackRunner(final ConsentInfo.FailureListener listener, final ErrorProvider provider) {
        this.listener = listener;
        this.provider = provider;
    }

    @Override
    public final void run() {
        ConsentInfo.FailureListener callback = listener;
        ConsentError error = provider.getError();
        ((CallbackDispatcher) callback).onConsentInfoUpdateFailure(
                error.toFormError()
        );
    }
}
