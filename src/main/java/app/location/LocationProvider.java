/*
 * Base type for a location source with start and stop, plus a manager callback slot. notifyFailed
 * and notifyResult forward to the manager with this source as the argument, and do nothing when no
 * manager is set.
 */
package app.location;

import android.location.Location;

public abstract class LocationProvider {
    public LocationProvider.Callback2 manager;

    public abstract void start();

    public abstract void stop();

    public interface Callback2 {
        void onFailed(LocationProvider locationProvider2);

        void onResult(LocationProvider locationProvider, Location location);
    }

    public final void notifyFailed() {
        LocationProvider.Callback2 callback = this.manager;
        if (callback != null) {
            callback.onFailed(this);
        }
    }

    public final void notifyResult(Location location) {
        LocationProvider.Callback2 callback = this.manager;
        if (callback != null) {
            callback.onResult(this, location);
        }
    }
}
