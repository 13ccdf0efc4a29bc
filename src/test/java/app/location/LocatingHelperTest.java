package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.tencent.shadow.core.runtime.ShadowApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import app.tree.CityEntry;
import app.tree.CityManager;
import app.tree.WeatherDataModule;
import host.LocalHost;

/** Locating: a position from the platform's location manager becomes the located city. */
@RunWith(RobolectricTestRunner.class)
public class LocatingHelperTest {

    @Test
    public void aPositionFromTheHostIsAddedAsTheLocatedCity() throws Exception {
        ShadowApplication app = (ShadowApplication) RuntimeEnvironment.getApplication();
        WeatherDataModule.shadowApp = app;
        LocalHost.start(app);
        CityManager.ensureLoaded();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager host = shadowOf(manager);
        host.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        LocatingHelper.startLocating();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        host.simulateLocation(here);

        assertTrue(LocalHost.await(() -> Integer.valueOf(3).equals(LocatingHelper.status.getValue()), 30));
        CityEntry located = CityManager.getCities().stream().filter(c -> c.cityData.isLocated).findFirst().orElse(null);
        assertEquals(48.8566, located.cityData.latitude, 0.01);
    }
}
