package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.tree.CityEntry;
import app.tree.CityManager;
import cn.thonor.ctshttqyg.R;
import start.StartApp.Host;

/**
 * A saved city, as a new user gets one: the app starts on the location screen, the user taps
 * "Find my location", the host reports the position, and the app adds the located city with its
 * weather from the local server and opens the main screen.
 */
public final class UserCity {
    private UserCity() {
    }

    /**
     * WorkManager as the host's start-up provider sets it up, with Robolectric's executors: work
     * that is due runs at once on the calling thread, delayed work when the main clock reaches it.
     */
    public static void startWorkManager() {
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /**
     * Robolectric keeps the classes, and so the app's static state, from one test to the next,
     * where a device would start a new process: drop what the last run left.
     */
    public static void newProcess() {
        try {
            for (String name : new String[]{"database", "loaded"}) {
                java.lang.reflect.Field field = CityManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("loaded") ? (Object) false : null);
            }
            // the locating state: no value yet, as in a new process
            Class<?> live = androidx.lifecycle.LiveData.class;
            java.lang.reflect.Field notSet = live.getDeclaredField("NOT_SET");
            notSet.setAccessible(true);
            java.lang.reflect.Field data = live.getDeclaredField("mData");
            data.setAccessible(true);
            data.set(CityManager.LocationState.INSTANCE, notSet.get(null));
            java.lang.reflect.Field version = live.getDeclaredField("mVersion");
            version.setAccessible(true);
            version.setInt(CityManager.LocationState.INSTANCE, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        CityManager.cities.clear();
        app.location.LocatingHelper.locator = null;
        app.location.LocatingHelper.pendingLocation = null;
        manager.ActivityStack.activities.clear();
        d6.AppLifecycleTracker.startedCount = 0;
        d6.AppLifecycleTracker.stoppedCount = 0;
        app.weather.notify.WeatherNotificationManager.periodicStarted = false;
        app.tree.WeatherDataModule.prefs = null;
    }

    /** Starts the app, locates the user there and returns the main screen with the city. */
    public static Activity locate(double latitude, double longitude) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        newProcess();
        LocalHost.start(app);
        startWorkManager();
        Activity location = Host.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager host = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        host.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.findViewById(R.id.allow_location_btn).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        host.simulateLocation(here);
        LocalHost.await(() -> CityManager.getCityCount() > 0 && CityManager.getCities().get(0).getHourlyData() != null, 30);
        return Host.follow(location);
    }

    /** The located city. */
    public static CityEntry city() {
        return CityManager.getCities().get(0);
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
