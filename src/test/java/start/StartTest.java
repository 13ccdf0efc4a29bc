package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.fenvaro.weather.Weather;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLocation;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import cn.thonor.ctshttqyg.R;
import host.LocalHost;

/** The start: a first run lands on the location screen, and locating hands on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aFirstRunLocatesAndOpensTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof Weather);
        LocalHost.start(context);
        Activity screen = StartApp.Host.launch();
        assertEquals(ActivityWeatherLocation.class, screen.getClass());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager host = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        host.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        host.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        screen.findViewById(R.id.allow_location_btn).performClick();
        host.simulateLocation(here);
        screen = StartApp.Host.follow(screen);
        assertEquals(ActivityWeatherMain.class, screen.getClass());
        // The located place, named by the data server, heads the main screen's first page.
        assertTrue(StartApp.Host.visibleText(screen.getWindow().getDecorView()).startsWith("Paris\n"));
    }
}
