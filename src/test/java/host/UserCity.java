package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
        if (screen.findViewById(R.id.allow_location_btn) == null) {
            // The app already has the city (saved earlier in this run): it opened the main screen.
            return screen;
        }
        screen.findViewById(R.id.allow_location_btn).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        // The position's city comes from the data server: the clock runs until the screen hands on.
        for (int i = 0; i < 300 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Activity main = next(screen);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Opens the screen the activity started, as the system would, and lets it settle. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
