package com.fenvaro.weather.app06.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsTracker;
import app.common.WeatherFormat;
import forecast.ForecastLoader;
import app.tree.CityEntry;
import app.tree.CityInfo;
import app.tree.CityManager;
import app.weather.pager.WeatherMainPagerItem;
import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import start.StartApp.Host;

/** The main screen reached on a first run by locating: one page per saved city, with its cards. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWeatherMainTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    /** First run: the location screen, "Find my location" with the host's position, then the main screen. */
    private static ActivityWeatherMain locateAndOpenMain(double latitude, double longitude) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocalHost.start(app);
        android.app.Activity location = Host.launch();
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
        return (ActivityWeatherMain) Host.follow(location);
    }

    /** The page's header temperature, once it shows the city's current hour from the server. */
    private static boolean showsCurrentTemperature(WeatherMainPagerItem page) {
        CityEntry city = CityManager.getCity(page.cityId);
        if (city == null || city.getHourlyData() == null) {
            return false;
        }
        String expected = WeatherFormat.formatTemperature(ForecastLoader.filterHourly(city.getHourlyData()).get(0).temperature);
        TextView temp = page.itemView.findViewById(R.id.temp_tv);
        return expected.equals(temp.getText().toString());
    }

    @Test
    public void eachSavedCityIsAPageShowingItsOwnWeather() throws Exception {
        ActivityWeatherMain main = locateAndOpenMain(48.8566, 2.3522);
        CityEntry located = CityManager.getCities().get(0);
        assertTrue(LocalHost.await(() -> showsCurrentTemperature(main.pagerAdapter.getPageAt(0)), 30));
        TextView title = main.findViewById(R.id.toolbar_tv_title);
        assertEquals(located.cityData.name, title.getText().toString());

        // A second city, searched and added; the city list tells the main screen.
        ArrayList<CityInfo> found = CityManager.CitySearch.search(false, "Tokyo", "en");
        CityManager.addCity(found.get(0), false);
        AnalyticsTracker.notifyListeners();
        assertEquals(2, main.pagerAdapter.pages.size());
        main.viewBinding.mainViewpager.setCurrentItem(1, false);
        WeatherMainPagerItem second = main.pagerAdapter.getPageAt(1);
        assertTrue(LocalHost.await(() -> showsCurrentTemperature(second), 30));
        assertTrue(title.getText().toString().startsWith("Tokyo"));
        assertTrue(second.cityId != located.cityData.id);
    }

    @Test
    public void pullToRefreshAndACardTap() throws Exception {
        ActivityWeatherMain main = locateAndOpenMain(40.7128, -74.0060);
        WeatherMainPagerItem page = main.pagerAdapter.getPageAt(0);
        assertTrue(LocalHost.await(() -> showsCurrentTemperature(page), 30));

        // The user pulls the page down and lets go.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View refresh = page.binding.weatherMainRefresh;
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 140}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        assertTrue(page.updating);
        assertTrue(LocalHost.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !page.updating;
        }, 30));
        assertTrue(showsCurrentTemperature(page));

        // A tap on the header's current conditions opens the current weather screen.
        page.itemView.findViewById(R.id.header_click_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWeatherCurrent.class.getName(), next.getComponent().getClassName());
    }
}
