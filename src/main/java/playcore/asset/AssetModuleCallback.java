/*
 * Callback interface through which asset pack service results, progress, completion and pack lists
 * reach the caller as Bundles.
 */
package playcore.asset;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleCallback extends IInterface {
    void onResult(Bundle bundle);

    void onProgress(Bundle packInfo, Bundle packPathChunk);

    void onCompletion(Bundle packInfo, Bundle packPathChunk);

    void onListResult(List<Bundle> packInfoList);
}
