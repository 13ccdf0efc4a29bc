/*
 * Runs one of two actions chosen by kind. Kind 0 registers a multi-instance tracker's callback
 * with its bound service and starts tracking the tracker's tables. Any other kind reloads the city
 * list and then posts a z0_2 task with kind 1 to the main activity's UI thread.
 */
package app.weather.tasks;

import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.widget.z0_2;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import java.util.HashMap;

import app.tree.CityManager;

public final class InvalidationRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public InvalidationRunnable(Object target1, int kind1) {
        kind = kind1;
        target = target1;
    }
    @Override
    public final void run() {
        Object value;
        switch (kind) {
            case 0:
                value = target;
                MultiInstanceTracker tracker = (MultiInstanceTracker) value;
                try {
                    MultiInstanceService multiInstanceService = tracker.service;
                    // With no bound service nothing is registered. The client id returned by
                    // registerCallback is stored before tracking starts.
                    if (multiInstanceService != null) {
                        tracker.clientId = multiInstanceService.registerCallback(tracker.callback, tracker.name);
                        tracker.invalidationTracker.startTracking(tracker.getTables());
                    }
                } catch (RemoteException ex) {
                    // A RemoteException is logged at warning level and is not rethrown to the
                    // caller of run().
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", ex);
                }
                return;
        }
        value = target;
        ActivityWeatherMain activity = (ActivityWeatherMain) value;
        HashMap<Integer, Boolean> showAlarmMap = ActivityWeatherMain.showAlarmMap;
        // The cities are reloaded on the calling thread; only the follow-up task moves to the UI
        // thread.
        CityManager.reloadCities();
        activity.runOnUiThread(new z0_2(activity, 1));
    }
}
