package app.core;

import app.consent.CallbackDispatcher;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

import app.ump.ConsentInfo;

public final class DispatchTask implements Runnable {
    public final int kind;

    public final Object target;
    public final Object argument;

    public DispatchTask(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // kind 0 reports the provider's consent error to a CallbackDispatcher. Any other kind
        // passes the AssetPackState to the target listener, so target and argument types must
        // match the kind.
        switch (kind) {
            case 0:
                ConsentInfo.FailureListener listener = (ConsentInfo.FailureListener) target;
                ConsentError error = ((ErrorProvider) argument).getError();
                ((CallbackDispatcher) listener).onConsentInfoUpdateFailure(
                        error.toFormError()
                );
                // Returning here keeps case 0 from falling into default.
                return;
            default:
                ((AssetPackStateUpdateListener) target).onStateUpdate((AssetPackState) argument);
        }
    }
}
