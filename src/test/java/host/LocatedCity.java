package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.function.BooleanSupplier;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;
import cn.thonor.ctshttqyg.R;
import start.StartApp.Host;

/**
 * A saved city, as the user gets one: the first run's location screen, "Find my location", the
 * host reporting a position; the app hands on to the main screen showing that city.
 */
public final class LocatedCity {
    private LocatedCity() {
    }

    /** Starts the app, locates at the position and returns the main screen. */
    public static Activity openMainScreen(double lat, double lon) {
        Context context = RuntimeEnvironment.getApplication();
        LocalHost.start(context);
        // The entry a build merges in from Play services' own manifest (the hand-written one lacks it).
        Bundle metaData = new Bundle();
        metaData.putInt("com.google.android.gms.version", 12451000);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        Activity screen = Host.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager host = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        host.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        host.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        screen.findViewById(R.id.allow_location_btn).performClick();
        host.simulateLocation(here);
        return Host.follow(screen);
    }

    /** Opens a screen with the intent its click builds (ActivityStarter / ActivityLauncher: the class alone). */
    public static Activity open(Activity from, Class<? extends Activity> screen) {
        from.startActivity(new android.content.Intent(from, screen));
        return Host.follow(from);
    }

    /** The city the main screen shows. */
    public static CityEntry shownCity() {
        return CityManager.getCity(AppPreferences.getCurrentCityId());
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
}
