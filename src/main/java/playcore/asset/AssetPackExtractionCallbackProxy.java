/*
 * Client proxy for the extraction service callback that sends a result Bundle back over binder.
 */
package playcore.asset;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AssetPackExtractionCallbackProxy extends BinderProxy {
    public AssetPackExtractionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }

    public final void sendResult(Bundle extractionBundle) {
        Parcel data = obtainData();
        // The 1 marks a non-null Bundle, and the result always goes out under transaction code 3.
        data.writeInt(1);
        extractionBundle.writeToParcel(data, 0);
        transact(3, data);
    }
}
