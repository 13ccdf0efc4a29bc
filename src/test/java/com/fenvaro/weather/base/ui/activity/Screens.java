package com.fenvaro.weather.base.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.shadow.core.runtime.ShadowApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.common.ObjectCache;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.tree.WeatherDataModule;
import host.LocalHost;
import start.StartApp.Host;

/** The host's side of moving between the city screens: opens what a screen starts and hands results back. */
final class Screens {
    private Screens() {
    }

    /**
     * Starts the app as a new user does and returns the screen it reaches. Each test has a new
     * application, but in one JVM the app's statics outlive the last one: they are pointed at this
     * one, as a new process would have them.
     */
    static Activity start() {
        ShadowApplication app = (ShadowApplication) RuntimeEnvironment.getApplication();
        ObjectCache.InstanceHolder.INSTANCE.map.clear();
        WeatherDataModule.shadowApp = app;
        WeatherDataModule.prefs = app.getSharedPreferences("_WeatherDataApiSettings2021", Context.MODE_PRIVATE);
        LocalHost.start(app);
        // The city store outlives it too: emptied, as a new install's is.
        CityManager.reloadCities(false);
        for (CityEntry city : new ArrayList<>(CityManager.getCities())) {
            CityManager.deleteCity(city.cityData);
        }
        CityManager.reloadCities(false);
        CityManager.LocationState.INSTANCE.setValue(0);
        return Host.launch();
    }

    /** Opens the activity that {@code from} started, with {@code from} going to the background. */
    static ActivityController<? extends Activity> open(ActivityController<? extends Activity> from) {
        Activity activity = from.get();
        Intent intent = next(activity);
        if (activity.isFinishing()) {
            from.pause().stop().destroy();
        } else {
            from.pause().stop();
        }
        return open(intent);
    }

    /** Opens the activity that a screen the host opened on its own (the start's last one) started. */
    static ActivityController<? extends Activity> open(Activity from) {
        return open(next(from));
    }

    private static Intent next(Activity activity) {
        Intent intent = null;
        for (int second = 0; second < 15 && intent == null; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static ActivityController<? extends Activity> open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes a finished screen and brings back the one below it, handing it the result as the platform does. */
    static void back(ActivityController<? extends Activity> closed, ActivityController<? extends Activity> below, int requestCode) throws InterruptedException {
        LocalHost.await(() -> closed.get().isFinishing(), 20);
        closed.pause().stop().destroy();
        Intent request = new Intent(below.get(), closed.get().getClass());
        shadowOf(below.get()).receiveResult(request, shadowOf(closed.get()).getResultCode(), shadowOf(closed.get()).getResultIntent());
        below.restart().resume();
        LocalHost.await(() -> false, 1);
    }
}
