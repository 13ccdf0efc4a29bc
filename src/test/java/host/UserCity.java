package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import cn.thonor.ctshttqyg.R;
import start.StartApp.Host;

/**
 * What the user does on a first run to get a saved city: start the app, tap "Find my location" on
 * the location screen while the host's position is the given place, and go on to the main screen.
 */
public final class UserCity {
    private UserCity() {
    }

    public static Activity mainScreenAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        LocalHost.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity screen = Host.launch();
        screen.findViewById(R.id.allow_location_btn).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        // The position's city comes from the data server: wait for the screen to hand on.
        try {
            LocalHost.await(() -> shadowOf(screen).peekNextStartedActivity() != null, 30);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return Host.follow(screen);
    }
}
