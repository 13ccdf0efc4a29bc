/*
 * Asks one Android LocationManager provider, named at construction, for a single location. start
 * checks that the provider is enabled and that the needed permission is granted, requests one
 * update on the main looper and arms a 10-second timer. Whichever comes first, the location or the
 * timer, cancels the other, removes the listener and reports to the manager. stop does the same
 * cleanup without reporting.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.tree.WeatherDataModule;
import androidx.core.content.ContextCompat;
import util.DebugLog;

public final class SdkLocationProvider extends LocationProvider {
    public final String provider;
    public final LocationManager locationManager;
    public final Handler handler;
    public final LocationListener locationListener;
    /**
     * True from start until that attempt ends; blocks overlapping requests.
     */
    public boolean pending;
    public final Runnable timeoutTask;

    public SdkLocationProvider(String provider) {
        this.handler = new Handler(Looper.getMainLooper());
        this.locationListener = new LocationListener() {
            @Override
            public final void onProviderEnabled(String provider) {
            }

            @Override
            public final void onProviderDisabled(String provider) {
            }

            @Override
            public final void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public final void onLocationChanged(Location location) {
                // Clearing pending lets the next start() make a new request.
                pending = false;
                handler.removeCallbacks(timeoutTask);
                locationManager.removeUpdates(locationListener);
                notifyResult(location);
            }
        };
        this.timeoutTask = new Runnable() {
            @Override
            public final void run() {
                pending = false;
                handler.removeCallbacks(timeoutTask);
                locationManager.removeUpdates(locationListener);
                notifyFailed();
            }
        };
        this.pending = false;
        this.provider = provider;
        this.locationManager = (LocationManager) WeatherDataModule.shadowApp.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public final void stop() {
        pending = false;
        handler.removeCallbacks(timeoutTask);
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public final void start() {
        if (!pending) {
            pending = true;
            handler.removeCallbacks(timeoutTask);
            // The gps provider needs fine location permission; any other name, such as network or
            // passive, needs coarse permission. A check result of 0 means granted.
            boolean valid = locationManager.isProviderEnabled(provider) && (
                    provider.equals("gps")
                            ? ContextCompat.checkSelfPermission(WeatherDataModule.shadowApp, "android.permission.ACCESS_FINE_LOCATION") == 0
                            : ContextCompat.checkSelfPermission(WeatherDataModule.shadowApp, "android.permission.ACCESS_COARSE_LOCATION") == 0
            );
            if (valid) {
                // The handler's looper is the main looper, so the listener runs on the main thread
                // like the timer.
                locationManager.requestSingleUpdate(provider, locationListener, handler.getLooper());
                handler.postDelayed(timeoutTask, 10000L);
                DebugLog.appendAndLog(new StringBuilder().append("_SdkLocationUtils.startLocating: provider="), provider, "d");
            } else {
                // A disabled provider or missing permission fails at once through the timeout
                // path, posted so the report arrives after start() returns.
                handler.post(timeoutTask);
                DebugLog.appendAndLog(new StringBuilder()
                        .append("_SdkLocationUtils.startLocating: failed because isProviderEnabled=false or !hasPermission, provider="),
                        provider, "d");
            }

        }
    }

    @Override
    public final String toString() {
        // Names the source in logs, for example "_SdkLocationUtils-gps".
        return "_SdkLocationUtils-" + provider;
    }

}
