/*
 * Gets a location from Google Play services' fused location client. It asks for high accuracy when
 * fine location permission is granted, and uses the request's default priority when only coarse
 * permission is granted. Results go to the manager through notifyResult. A 10-second timer, an
 * empty update or missing permission ends the attempt through timeoutTask, which removes updates
 * and reports failure.
 */
package app.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.tree.WeatherDataModule;
import androidx.core.content.ContextCompat;
import gms.FusedLocationClient;

public final class GmsLocationProvider extends LocationProvider {
    public final FusedLocationClient client;
    public boolean started;
    public final Handler handler;
    public final LocationCallback locationCallback;
    public final Runnable timeoutTask;

    public GmsLocationProvider() {
        this.client = new FusedLocationClient(WeatherDataModule.shadowApp);
        this.handler = new Handler(Looper.getMainLooper());
        // A non-empty update is reported with its first location, but updates keep coming and the
        // timer stays armed; they end only through stop() or timeoutTask.
        this.locationCallback = new LocationCallback() {
            @Override
            public final void onLocationResult(LocationResult result) {
                if (result.getLocations().isEmpty()) {
                    // The failure is posted rather than run here, so it goes through the handler
                    // queue after this callback returns.
                    handler.post(timeoutTask);
                    return;
                }
                Location location = result.getLocations().get(0);
                if (location == null) {
                    handler.post(timeoutTask);
                    return;
                } else {
                    notifyResult(location);
                }
            }
        };
        this.timeoutTask = new Runnable() {
            @Override
            public final void run() {
                started = false;
                // Also cancels the delayed 10-second copy when an early copy was posted, so only
                // one failure is reported.
                handler.removeCallbacks(timeoutTask);
                client.removeLocationUpdates(locationCallback);
                notifyFailed();
            }
        };
        this.started = false;
    }

    @Override
    public final void stop() {
        started = false;
        handler.removeCallbacks(timeoutTask);
        client.removeLocationUpdates(locationCallback);
    }

    @Override
    public final void start() {
        // Blocks a second request while one is active; stop() and timeoutTask reset started.
        if (!started) {
            started = true;
            handler.removeCallbacks(timeoutTask);
            // A return of 0 is PERMISSION_GRANTED, so fine permission is tried first and coarse
            // permission is the fallback.
            if (ContextCompat.checkSelfPermission(WeatherDataModule.shadowApp, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                LocationRequest request = new LocationRequest();
                request.setPriority(100); // 100 -> PRIORITY_HIGH_ACCURACY
                request.setWaitForAccurateLocation(true);
                client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
                handler.postDelayed(timeoutTask, 10000L);
                Log.d("b", "_GmsLocationUtils.startLocating: PRIORITY_HIGH_ACCURACY");
            } else if (ContextCompat.checkSelfPermission(WeatherDataModule.shadowApp, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                LocationRequest request = new LocationRequest();
                request.setWaitForAccurateLocation(true);
                client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
                handler.postDelayed(timeoutTask, 10000L);
                Log.d("b", "_GmsLocationUtils.startLocating: getPriority=" + request.getPriority());
            } else {
                // With neither permission the attempt fails at once, though the report still goes
                // through the handler queue.
                handler.post(timeoutTask);
                Log.d("b", "_GmsLocationUtils.startLocating: failed because !hasPermission");
            }
        }
    }

    @Override
    public final String toString() {
        // Used in log lines, including the fused provider's result logs.
        return "_GmsLocationUtils-PRIORITY_HIGH_ACCURACY";
    }

}
