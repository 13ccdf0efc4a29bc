package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.common.AppPreferences;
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
        // the data module's files and database: this process's application, not the first one's
        app.tree.WeatherDataModule.shadowApp = (com.tencent.shadow.core.runtime.ShadowApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the app in a new process with the local server as its host, as a new user does, and
     * returns the first screen it reaches (the location screen on a first run).
     */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        newProcess();
        LocalHost.start(app);
        startWorkManager();
        // The entry a build merges in from Play services' own manifest (the hand-written one lacks it).
        Bundle metaData = new Bundle();
        metaData.putInt("com.google.android.gms.version", 12451000);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        return Host.launch();
    }

    /** Starts the app, locates the user there and returns the main screen with the city. */
    public static Activity locate(double latitude, double longitude) throws InterruptedException {
        return locate(launch(), latitude, longitude);
    }

    /** On the location screen, the user taps "Find my location" where the host is; returns the main screen. */
    public static Activity locate(Activity location, double latitude, double longitude) throws InterruptedException {
        tapToLocate(location.findViewById(R.id.allow_location_btn), latitude, longitude);
        LocalHost.await(() -> CityManager.getCityCount() > 0 && CityManager.getCities().get(0).getHourlyData() != null, 30);
        return Host.follow(location);
    }

    /** The host is at the given place, with location allowed, and the user taps a button that locates them. */
    public static void tapToLocate(View button, double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager host = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        host.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        host.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        tap(button);
        host.simulateLocation(here);
    }

    /** The located city. */
    public static CityEntry city() {
        return CityManager.getCities().get(0);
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

    /** The city the main screen shows. */
    public static CityEntry shownCity() {
        return CityManager.getCity(AppPreferences.getCurrentCityId());
    }

    /** Opens a screen with the intent its click builds (ActivityStarter / ActivityLauncher: the class alone). */
    public static Activity open(Activity from, Class<? extends Activity> screen) {
        from.startActivity(new Intent(from, screen));
        return Host.follow(from);
    }

    /** Opens the activity that {@code from} started, with {@code from} going to the background. */
    public static ActivityController<? extends Activity> open(ActivityController<? extends Activity> from) {
        Activity activity = from.get();
        Intent intent = started(activity);
        if (activity.isFinishing()) {
            from.pause().stop().destroy();
        } else {
            from.pause().stop();
        }
        return build(intent);
    }

    /** Opens the activity that a screen the host opened on its own (the start's last one) started. */
    public static ActivityController<? extends Activity> open(Activity from) {
        return build(started(from));
    }

    private static Intent started(Activity activity) {
        Intent intent = null;
        for (int second = 0; second < 15 && intent == null; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static ActivityController<? extends Activity> build(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes a finished screen and brings back the one below it, handing it the result as the platform does. */
    public static void back(ActivityController<? extends Activity> closed, ActivityController<? extends Activity> below, int requestCode) throws InterruptedException {
        LocalHost.await(() -> closed.get().isFinishing(), 20);
        closed.pause().stop().destroy();
        Intent request = new Intent(below.get(), closed.get().getClass());
        shadowOf(below.get()).receiveResult(request, shadowOf(closed.get()).getResultCode(), shadowOf(closed.get()).getResultIntent());
        below.restart().resume();
        LocalHost.await(() -> false, 1);
    }

    /**
     * The card of the given holder type on the main screen's shown page, scrolled into view as
     * the user scrolls to it; null when the page has none.
     */
    public static <H extends RecyclerView.ViewHolder> H card(Activity main, Class<H> type) {
        for (RecyclerView list : lists(main.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            if (!list.isShown() || list.getAdapter() == null) {
                continue;
            }
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (type.isInstance(holder)) {
                    return type.cast(holder);
                }
            }
        }
        return null;
    }

    private static java.util.List<RecyclerView> lists(View view, java.util.List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Runs the clock until the condition holds (at most 30 s of waiting for the server). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return LocalHost.await(condition, 30);
    }

    /** The local server's JSON answer for a path, as the app would read it. */
    public static com.google.gson.JsonObject ask(String path) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(LocalHost.data.url() + path).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * A finger lands at the centre of the view, as it shows on screen: the touch goes to the
     * window, so whatever lies on top there takes it. Fails when the view has no size.
     */
    public static void tap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("0x0 or unlaid view: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The user pulls the main screen's page up past its end: it loads its further cards. */
    public static void pullUp(Activity main) {
        dragUp(refreshLayout(main.getWindow().getDecorView()));
    }

    /** A finger drags the view's content up by 700 pixels and lifts. */
    public static void dragUp(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 1000, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 200, 900, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 200, 300, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 200, 300, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static View refreshLayout(View view) {
        if (view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View list = refreshLayout(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
