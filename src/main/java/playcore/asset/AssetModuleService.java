/*
 * Declares the asset module operations that AssetModuleProxy sends over binder: querying,
 * downloading, cancelling and removing packs, and reporting chunk transfers and progress. Each
 * operation takes a callback for the reply.
 */
package playcore.asset;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleService extends IInterface {
    void requestPackInfo(String packName, Bundle packOptions, AssetModuleCallback callback);

    void requestDownload(String packName, Bundle downloadParams, Bundle packOptions, AssetModuleCallback callback);

    void cancelDownload(String packName, Bundle downloadParams, Bundle packOptions, AssetModuleCallback callback);

    void removePack(String packName, Bundle packOptions, AssetModuleCallback callback);

    /**
     * Takes a list of download Bundles, which is written as a typed list rather than as a single
     * flagged Bundle.
     */
    void requestDownloads(String packName, List<Bundle> downloadQueue, Bundle packOptions, AssetModuleCallback callback);

    void notifyChunkTransferred(String packName, Bundle album, Bundle pack, AssetModuleCallback callback);

    void notifyProgress(String packName, Bundle album, Bundle pack, AssetModuleCallback callback);
}
