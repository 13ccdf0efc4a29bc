package appupdate;

import android.os.IInterface;

/**
 * The app-update service's binder interface.
 */
public interface AppUpdateService extends IInterface {
    String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
}
