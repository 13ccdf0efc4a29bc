package com.fenvaro.weather.app06.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;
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
import host.UserCity;

/** The main screen reached on a first run by locating: one page per saved city, with its cards. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own, as a new install: the app keeps its data module, city list and locating
// state in statics, which the tests run before would otherwise leave behind (one test, for that).
@Config(instrumentedPackages = "host")
public class ActivityWeatherMainTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    /** First run: the location screen, "Find my location" with the host's position, then the main screen. */
    private static ActivityWeatherMain locateAndOpenMain(double latitude, double longitude) throws Exception {
        return (ActivityWeatherMain) UserCity.locate(latitude, longitude);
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
    public void eachSavedCityIsAPageWithItsOwnWeatherThatRefreshesAndOpensItsScreens() throws Exception {
        ActivityWeatherMain main = locateAndOpenMain(48.8566, 2.3522);
        CityEntry located = CityManager.getCities().get(0);
        int before = CityManager.getCityCount();
        assertTrue(LocalHost.await(() -> showsCurrentTemperature(main.pagerAdapter.getPageAt(0)), 30));
        TextView title = main.findViewById(R.id.toolbar_tv_title);
        assertEquals("Paris", title.getText().toString());
        WeatherMainPagerItem page = main.pagerAdapter.getPageAt(0);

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

        // After the update the page's foot offers another data source: a tap there opens the switch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(main.getString(R.string.datasource_want_change), page.binding.datasourceWantChangeTxt.getText().toString());
        UserCity.tap(page.binding.datasourceWantChangeLayout);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityDatasourceSwitch.class.getName(), next.getComponent().getClassName());

        // A tap on the header's current conditions opens the current weather screen.
        UserCity.tap(page.itemView.findViewById(R.id.header_click_view));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWeatherCurrent.class.getName(), next.getComponent().getClassName());

        // With this one city saved, a tap on the header's air quality line opens the air quality screen.
        assertEquals(1, before);
        View aqiLine = page.itemView.findViewById(R.id.headline_tv);
        assertTrue(LocalHost.await(aqiLine::isShown, 30));
        UserCity.tap(aqiLine);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWeatherAqi.class.getName(), next.getComponent().getClassName());

        // The widget button shows its image from the start; a tap opens the widget screen.
        assertNotNull(main.viewBinding.btnWidget.getDrawable());
        UserCity.tap(main.viewBinding.btnWidget);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWeatherWidget.class.getName(), next.getComponent().getClassName());

        // The more menu: its last row opens the settings.
        main.viewBinding.btnMore.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.popupMenu.isShowing());
        assertEquals(3, main.popupMenu.getListView().getCount());
        main.popupMenu.performItemClick(2);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWeatherSettings.class.getName(), next.getComponent().getClassName());

        // The host has moved to Cape Town; the user taps "Find my location" in the more menu:
        // the page shows the new place with its own weather.
        ArrayList<Double> parisHours = temperatures(located);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.9249);
        here.setLongitude(18.4241);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager host = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
        host.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        UserCity.tap(main.viewBinding.btnMore);
        UserCity.tap(main.popupMenu.getListView().getChildAt(0));
        host.simulateLocation(here);
        assertTrue(LocalHost.await(() -> !"Paris".equals(title.getText().toString()), 30));
        assertTrue(LocalHost.await(() -> showsCurrentTemperature(main.pagerAdapter.getPageAt(0))
                && !temperatures(UserCity.city()).equals(parisHours), 30));

        // A second city, searched and added; the city list tells the main screen.
        ArrayList<CityInfo> found = CityManager.CitySearch.search(false, "Tokyo", "en");
        CityManager.addCity(found.get(0), false);
        AnalyticsTracker.notifyListeners();
        assertEquals(before + 1, main.pagerAdapter.pages.size());
        assertEquals(before + 1, main.viewBinding.viewPagerIndicator.getCount());

        // The user swipes to the next page.
        View pager = main.viewBinding.mainViewpager;
        t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300, 0}, {MotionEvent.ACTION_MOVE, 280, 10}, {MotionEvent.ACTION_MOVE, 200, 20}, {MotionEvent.ACTION_MOVE, 100, 30}, {MotionEvent.ACTION_MOVE, 20, 40}, {MotionEvent.ACTION_UP, 20, 50}}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + e[2], e[0], e[1], 200, 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, main.currentIndex);
        WeatherMainPagerItem second = main.pagerAdapter.getPageAt(1);
        assertTrue(LocalHost.await(() -> showsCurrentTemperature(second), 30));
        assertTrue(title.getText().toString().startsWith("Tokyo"));
        assertTrue(second.cityId != located.cityData.id);

        // A page whose weather is bound before its first frame, as the main screen builds one,
        // keeps its foot: the list's first layout scrolls nothing.
        View itemView = main.getLayoutInflater().inflate(R.layout.layout_weather_main_pager_item, main.viewBinding.mainViewpager, false);
        WeatherMainPagerItem built = new WeatherMainPagerItem(main, itemView, 0, 0, false);
        built.applyCity(UserCity.city());
        itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        itemView.layout(0, 0, 320, 470);
        assertEquals(View.VISIBLE, built.binding.datasourceWantChangeLayout.getVisibility());
    }

    /** The city's hourly temperatures. */
    private static ArrayList<Double> temperatures(CityEntry city) {
        ArrayList<Double> out = new ArrayList<>();
        for (model.HourlyWeather hour : city.getHourlyData()) {
            out.add(hour.temperature);
        }
        return out;
    }
}
