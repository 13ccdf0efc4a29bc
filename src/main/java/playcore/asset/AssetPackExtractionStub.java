/*
 * Service-side dispatcher for asset pack extraction requests. For codes 2 and 3 it unparcels a
 * Bundle and then a callback binder, and it returns false for any other code. Code 2 hands both to
 * g0 on the concrete s_2 class. Code 3 calls w_2.j only when both AssetPackSupport checks on
 * service.h pass, then replies on the callback under transaction 4; when a check fails, it replies
 * through sendResult instead.
 */
package playcore.asset;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AssetPackExtractionStub extends BinderStub {
    public AssetPackExtractionStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) {
        AssetPackExtractionCallbackProxy assetPackExtractionCallbackProxy = null;
        IInterface queryLocalInterface;
        if (code == 2) {
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel);
            // The binder follows the Bundle in the Parcel, matching the order in which the sender
            // wrote them.
            IBinder binder = parcel.readStrongBinder();
            // A null binder leaves the callback proxy null, and it is passed on as null.
            if (binder != null) {
                queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                // queryLocalInterface returns the attached object when the binder lives in this
                // process under this descriptor. Otherwise the remote binder is wrapped in a new
                // proxy.
                if (queryLocalInterface instanceof AssetPackExtractionCallbackProxy) {
                    assetPackExtractionCallbackProxy = (AssetPackExtractionCallbackProxy) queryLocalInterface;
                } else {
                    assetPackExtractionCallbackProxy = new AssetPackExtractionCallbackProxy(binder);
                }
            }
            ((com.google.android.play.core.assetpacks.s_2) this).g0(bundle, assetPackExtractionCallbackProxy);
            return true;
        } else if (code != 3) {
            return false;
        } else {
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel);
            IBinder binder = parcel.readStrongBinder();
            if (binder != null) {
                queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof AssetPackExtractionCallbackProxy) {
                    assetPackExtractionCallbackProxy = (AssetPackExtractionCallbackProxy) queryLocalInterface;
                } else {
                    assetPackExtractionCallbackProxy = new AssetPackExtractionCallbackProxy(binder);
                }
            }
            com.google.android.play.core.assetpacks.s_2 service = (com.google.android.play.core.assetpacks.s_2) this;
            service.g.d("clearAssetPackStorage AIDL call");
            // Both checks must pass before w_2.j runs on service.i.g().
            if (AssetPackSupport.isCallerAllowed(service.h) && AssetPackSupport.isCallerVerified(service.h)) {
                com.google.android.play.core.assetpacks.w_2.j(service.i.g());
                Bundle result = new Bundle();
                // The success reply is built by hand because sendResult only sends code 3. This
                // sends the same empty-Bundle layout under code 4.
                Parcel data = assetPackExtractionCallbackProxy.obtainData();
                data.writeInt(1);
                result.writeToParcel(data, 0);
                assetPackExtractionCallbackProxy.transact(4, data);
            } else {
                // When a check fails, the caller still gets a reply: an empty Bundle under code 3.
                assetPackExtractionCallbackProxy.sendResult(new Bundle());
            }
            return true;
        }
    }
}
