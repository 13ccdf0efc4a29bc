/*
 * Receives incoming binder transactions for the app update callback and routes them to the two
 * abstract callback methods. The descriptor passed to BinderStub names the interface. Codes 2 and
 * 3 each unparcel one Bundle and deliver it.
 */
package playcore.asset;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AppUpdateCallbackStub extends BinderStub implements AppUpdateCallback {
    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) {
        switch (code) {
            case 2:
                onStatusReceived((Bundle) ParcelUtils.readParcelable(parcel));
                return true;
            case 3:
                onCompletionReceived((Bundle) ParcelUtils.readParcelable(parcel));
                return true;
            // Any other code returns false, reporting the transaction as not handled.
            default:
                return false;
        }
    }
}
