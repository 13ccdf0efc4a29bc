/*
 * Locates the user in Tokyo through UserCity, places a WeatherWidget with Robolectric's widget
 * host, and compares the drawn views with the located city's weather and the main screen's header
 * text. It then opens the widget's configuration activity for that widget id, clicks a list row,
 * and checks that CacheCleaner stores the city's id for the widget and that the screen finishes
 * with RESULT_OK. After the test the local data server is stopped and cleared.
 */
package com.fenvaro.weather.base.ui.notification_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import app.home.holder.HeaderHolder;
import app.tree.CityEntry;
import cn.thonor.ctshttqyg.R;
import fenvaro.lib.weather.remote_view.ui.configuration._WidgetAutoConfigurationActivity;
import forecast.ForecastLoader;
import host.LocalHost;
import host.UserCity;
import model.DailyForecast;
import model.HourlyWeather;
import widget.CacheCleaner;

/** A home-screen widget placed by the user: drawn with the city's weather, set up on its configuration screen. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    @After
    public void stopServer() {
        // Clearing the field makes LocalHost.start create a new server for the next test, and
        // makes ShadowOkHttpClient stop rerouting calls while no server runs.
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void aPlacedWidgetShowsTheCitysWeatherAndItsScreenSavesItsCity() throws Exception {
        Activity main = UserCity.locate(35.6762, 139.6503);
        CityEntry city = UserCity.city();
        // The first entry left after filterHourly is taken as the current hour, whose description
        // the widget must show.
        HourlyWeather now = ForecastLoader.filterHourly(city.getHourlyData()).get(0);
        DailyForecast today = city.getDailyData().get(0);
        String header = UserCity.card(main, HeaderHolder.class).binding.headerCurrent.tempTv.getText().toString();

        // The launcher places the widget: the provider's update draws it.
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidget inflates the given layout for the provider and runs its update, and
        // getViewFor returns that drawn view.
        int widgetId = host.createWidget(WeatherWidget.class, R.layout.wrv_widget_weather);
        View drawn = host.getViewFor(widgetId);
        assertEquals(city.cityData.cityName, ((TextView) drawn.findViewById(R.id.wrv_widget_city)).getText().toString());
        // the current temperature, as the main screen's header shows it
        assertEquals(header, ((TextView) drawn.findViewById(R.id.wrv_widget_temp)).getText().toString());
        assertEquals(now.description, ((TextView) drawn.findViewById(R.id.wrv_widget_desc)).getText().toString());
        // Both temperatures are rounded before formatting, so a maxTemp of 12.6 and a minTemp of
        // 4.4 give "13° / 4°".
        assertEquals(Math.round(today.maxTemp) + "° / " + Math.round(today.minTemp) + "°", ((TextView) drawn.findViewById(R.id.wrv_widget_hilo)).getText().toString());

        // Its configuration screen: the user picks the city row.
        Intent configure = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        Activity screen = Robolectric.buildActivity(_WidgetAutoConfigurationActivity.class, configure).setup().get();
        // Lets posted work run so the list has its rows before they are looked up.
        ShadowLooper.idleMainLooper();
        ListView rows = findList(screen.getWindow().getDecorView());
        // Clicks the child at index 1, passing position 1 and id 1.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals(city.cityData.id, CacheCleaner.getCityId(widgetId));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, or null when the
     * tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
