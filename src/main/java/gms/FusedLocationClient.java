/*
 * Thin wrapper around the Google Play services fused location client for one context: it creates
 * the client once and passes update requests and removals straight through. Updates are registered
 * per callback, so callers must pass the same callback to removeLocationUpdates that they
 * registered.
 */
package gms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * The fused location client of Google Play services for one context.
 */
public final class FusedLocationClient {
    public final FusedLocationProviderClient client;

    public FusedLocationClient(Context context) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        client.requestLocationUpdates(request, callback, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        client.removeLocationUpdates(callback);
    }
}
