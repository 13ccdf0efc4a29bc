/*
 * Client-side binder proxy that turns asset module service requests into Parcels and sends each
 * one under its own transaction code. Every method writes the pack name first, then each single
 * Bundle argument preceded by 1, and last the callback as a strong binder. The callback goes last
 * so the service can reply on that object. Parcels come from obtainData and are sent through
 * transact in BinderProxy.
 */
package playcore.asset;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class AssetModuleProxy extends BinderProxy implements AssetModuleService {
    public AssetModuleProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void requestPackInfo(String packName, Bundle packOptions, AssetModuleCallback callback) {
        Parcel data = obtainData();
        data.writeString(packName);
        // The 1 is the AIDL marker for a present, non-null parcelable. packOptions is written
        // unconditionally, so it must not be null.
        data.writeInt(1);
        packOptions.writeToParcel(data, 0);
        // The callback is cast to IBinder, so it must be a binder object or the cast throws.
        data.writeStrongBinder((IBinder) callback);
        transact(10, data);
    }

    @Override
    public final void requestDownload(String packName, Bundle downloadParams, Bundle packOptions, AssetModuleCallback callback) {
        Parcel data = obtainData();
        data.writeString(packName);
        data.writeInt(1);
        // The order of values in the Parcel must match what the service reads: download params
        // come before pack options.
        downloadParams.writeToParcel(data, 0);
        data.writeInt(1);
        packOptions.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        transact(9, data);
    }

    @Override
    public final void cancelDownload(String packName, Bundle downloadParams, Bundle packOptions, AssetModuleCallback callback) {
        Parcel data = obtainData();
        data.writeString(packName);
        data.writeInt(1);
        downloadParams.writeToParcel(data, 0);
        data.writeInt(1);
        packOptions.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        // Uses the same layout as requestDownload, and only the transaction code differs.
        transact(11, data);
    }

    @Override
    public final void removePack(String packName, Bundle packOptions, AssetModuleCallback callback) {
        Parcel data = obtainData();
        data.writeString(packName);
        data.writeInt(1);
        packOptions.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        transact(5, data);
    }

    @Override
    public final void requestDownloads(String packName, List<Bundle> downloadQueue, Bundle packOptions, AssetModuleCallback callback) {
        Parcel data = obtainData();
        data.writeString(packName);
        // writeTypedList writes the element count (or -1 for a null list) followed by each Bundle,
        // so this argument needs no separate presence marker.
        data.writeTypedList(downloadQueue);
        data.writeInt(1);
        packOptions.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        transact(14, data);
    }

    @Override
    public final void notifyChunkTransferred(String packName, Bundle album, Bundle pack, AssetModuleCallback callback) {
        Parcel data = obtainData();
        data.writeString(packName);
        data.writeInt(1);
        album.writeToParcel(data, 0);
        data.writeInt(1);
        pack.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        // notifyChunkTransferred and notifyProgress share this layout, with album before pack, and
        // differ only in transaction code.
        transact(6, data);
    }

    @Override
    public final void notifyProgress(String packName, Bundle album, Bundle pack, AssetModuleCallback callback) {
        Parcel data = obtainData();
        data.writeString(packName);
        data.writeInt(1);
        album.writeToParcel(data, 0);
        data.writeInt(1);
        pack.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        transact(7, data);
    }
}
