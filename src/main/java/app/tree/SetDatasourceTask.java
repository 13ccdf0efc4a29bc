/*
 * Switches the stored weather data source under CityManager.datasourceLock. A new value is saved
 * to preferences, the cities are reloaded and listeners are notified on the main thread. A value
 * equal to the current one only clears the settingDatasource flag and wakes any waiting threads.
 */
package app.tree;

import android.util.Log;

import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsTracker;

public final class SetDatasourceTask implements Runnable {
        public final int datasource;
        public SetDatasourceTask(int i){
            super();
            this.datasource = i;
        }
        @Override
        public final void run() {
            int datasource = this.datasource;
            Log.d("WeatherDataModule", "setDatasource: " + datasource);
            synchronized (CityManager.datasourceLock) {
                if (datasource != CityManager.getDataSource()) {
                    if (WeatherDataModule.debug) {
                        new Handler(Looper.getMainLooper())
                                .post(new ToastSwitchingSourceTask());
                    }
                    // apply() updates the in-memory preferences at once and writes them to disk
                    // asynchronously.
                    WeatherDataModule.getPrefs().edit().putInt("datasource", this.datasource).apply();
                    CityManager.reloadCities(false);
                    // The main screen shows the new entries, as it does after a city is added.
                    new Handler(Looper.getMainLooper()).post(AnalyticsTracker::notifyListeners);
                } else {
                    CityManager.settingDatasource = false;
                    // Wakes threads blocked on datasourceLock; notifyAll requires this thread to
                    // hold that lock, which the enclosing synchronized block ensures.
                    CityManager.datasourceLock.notifyAll();
                }
            }
        }
                    }
