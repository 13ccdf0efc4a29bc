package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityInfo;
import app.tree.CityManager;
import observers.LocaleObserver;
import start.StartApp.Host;

/**
 * A saved city, as the user adds one by search: found through the local server and stored, then
 * made the shown city as the main screen does when its page is selected. Screens are then opened
 * with the intent the main screen's click builds.
 */
public final class LocatedCity {
    private LocatedCity() {
    }

    /** Starts the app, saves the first city the search finds for the name and shows it. */
    public static CityEntry save(String name) throws Exception {
        LocalHost.start(RuntimeEnvironment.getApplication());
        // The entry a build merges in from Play services' own manifest (the hand-written one lacks it).
        Bundle metaData = new Bundle();
        metaData.putInt("com.google.android.gms.version", 12451000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = metaData;
        Host.launch();
        ArrayList<CityInfo> found = CityManager.CitySearch.search(false, name, "en");
        CityEntry city = CityManager.addCity(found.get(0), false);
        AppPreferences.setExistCities(true);
        AppPreferences.setCurrentCityId(city.cityData.id);
        LocaleObserver.notifyChanged(city);
        // The main screen's page asks for the city's data when it shows it.
        int[] done = new int[1];
        city.addUpdateCallback(new CityEntry.UpdateCallback() {
            @Override
            public void onUpdateSucceed(int flags) {
                done[0] |= flags;
            }

            @Override
            public void onUpdateFailed(int flags, boolean primary) {
                done[0] |= flags;
            }
        });
        city.requestUpdate(CityEntry.ALL);
        LocalHost.await(() -> (done[0] & CityEntry.ALL) == CityEntry.ALL, 30);
        return city;
    }

    /** Opens the screen as a click does (an intent naming its class) and follows what it starts. */
    public static Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Host.follow(Robolectric.buildActivity(screen, intent).setup().get());
    }

    /** Runs the clock until the condition holds (at most 30 s of waiting for the server). */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return LocalHost.await(condition, 30);
    }

    /** The local server's JSON answer for a path, as the app would read it. */
    public static com.google.gson.JsonObject ask(String path) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(LocalHost.data.url() + path).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
