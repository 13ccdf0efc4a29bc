/*
 * Binder callback interface that receives app update status and completion results, each as a
 * Bundle.
 */
package playcore.asset;

import android.os.Bundle;
import android.os.IInterface;

public interface AppUpdateCallback extends IInterface {
    void onStatusReceived(Bundle bundle);

    void onCompletionReceived(Bundle bundle);
}
