package appupdate;

import android.os.IBinder;

/**
 * Turns a service binder into the service's interface.
 */
public interface BinderConverter {

    Object asInterface(IBinder binder);
}
