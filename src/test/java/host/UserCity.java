package host;

import android.app.Activity;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.tree.CityEntry;
import app.tree.CityInfo;
import app.tree.CityManager;
import start.StartApp.Host;

/**
 * A saved city, as a new user gets one: the app is started, the user searches a city by name and
 * adds it (as the search screen does), and the app fetches its forecast from the local server.
 */
public final class UserCity {
    /** The screen the app showed when the city was added. */
    public static Activity screen;

    private UserCity() {
    }

    /**
     * WorkManager as the host's start-up provider would set it up, with Robolectric's executors:
     * work that is due runs at once on the calling thread, delayed work when the main clock reaches it.
     */
    public static void startWorkManager() {
        {
            Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                    new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        }
    }

    /** Starts the app and adds the first city found for the name; returns it once its forecast came. */
    public static CityEntry add(String name) throws InterruptedException {
        LocalHost.start(RuntimeEnvironment.getApplication());
        startWorkManager();
        screen = Host.launch();
        // The city list is static: an earlier test's cities stay in it, this app's store is empty.
        CityManager.reloadCities(false);
        ArrayList<CityInfo> found = CityManager.CitySearch.search(false, name, "en");
        CityEntry city = CityManager.addCity(found.get(0), false);
        boolean[] done = new boolean[1];
        city.addUpdateCallback(new CityEntry.UpdateCallback() {
            @Override
            public void onUpdateSucceed(int flags) {
                done[0] = true;
            }

            @Override
            public void onUpdateFailed(int flags, boolean primary) {
            }
        });
        city.requestUpdate(CityEntry.FORECAST);
        LocalHost.await(() -> done[0], 60);
        return city;
    }
}
