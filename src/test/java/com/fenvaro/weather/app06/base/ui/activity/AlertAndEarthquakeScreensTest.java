package com.fenvaro.weather.app06.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.home.holder.EarthquakeHolder;
import app.tree.CityEntry;
import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import host.UserCity;
import start.StartApp.Host;
import web.container.WebViewContainer;

/**
 * The weather alert and earthquake screens, opened from the main screen as the user opens them:
 * the toolbar's alert button and the earthquake card's "more" arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertAndEarthquakeScreensTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    private static String text(Activity screen) {
        return Host.visibleText(screen.getWindow().getDecorView());
    }

    /** The alerts the server gives a place now: each one's event and headline, as the screen lists them. */
    private static String alerts(double lat, double lon) throws Exception {
        JsonObject data = UserCity.ask(String.format(Locale.US, "/worldweatheronline/aio?lat=%.7f&lon=%.7f", lat, lon)).getAsJsonObject("data");
        StringBuilder expected = new StringBuilder();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        for (JsonElement e : data.getAsJsonObject("alerts").getAsJsonArray("alert")) {
            JsonObject alert = e.getAsJsonObject();
            if (iso.parse(alert.get("expires").getAsString()).getTime() > System.currentTimeMillis()) {
                expected.append(alert.get("event").getAsString()).append('\n').append(alert.get("headline").getAsString()).append('\n');
            }
        }
        return expected.toString();
    }

    @Test
    public void alertButtonOpensTheCitysAlertsFromTheServer() throws Exception {
        // Hot places: the server computes heat alerts for their hot days; the first with alerts
        // today is where the user is.
        double[][] places = {{1.3521, 103.8198}, {-6.2088, 106.8456}, {6.5244, 3.3792}};
        LocalHost.start(org.robolectric.RuntimeEnvironment.getApplication());
        int i = 0;
        while (i < places.length - 1 && alerts(places[i][0], places[i][1]).isEmpty()) {
            i++;
        }
        Activity main = UserCity.locate(places[i][0], places[i][1]);
        CityEntry city = UserCity.city();
        String expected = alerts(city.cityData.latitude, city.cityData.longitude);
        assertTrue(expected.length() > 0);
        View button = main.findViewById(R.id.btn_alarm);
        assertTrue(UserCity.await(button::isShown));
        button.performClick();
        Activity alerts = Host.follow(main);
        assertEquals(ActivityWeatherAlert.class, alerts.getClass());
        assertTrue(text(alerts), text(alerts).startsWith(alerts.getString(R.string.alert) + "\n" + expected));
    }

    @Test
    public void earthquakeCardOpensTheServersEarthquakes() throws Exception {
        Activity main = UserCity.locate(35.6762, 139.6503);
        CityEntry city = UserCity.city();
        // The main screen asks for the earthquakes with the city's other data.
        assertTrue(UserCity.await(() -> !city.getEarthquakes().isEmpty()));
        UserCity.pullUp(main);
        EarthquakeHolder card = UserCity.card(main, EarthquakeHolder.class);
        assertNotNull(card);
        // The card's JMA map shows the earthquake layer at the city once the card has been on screen for 2 s.
        WebView map = ((WebViewContainer) card.binding.earthQuakeLayout.findViewById(R.id.base_jma_JmaMapWebView)).getWebView();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(String.format(Locale.US, "https://www.jma.go.jp/bosai/map.html#4/%.4f/%.4f/&elem=int&contents=earthquake_map",
                city.cityData.latitude, city.cityData.longitude), map.getUrl());
        card.binding.titleView.viewMore.performClick();
        Activity quakes = Host.follow(main);
        assertEquals(ActivityWeatherEarthquake.class, quakes.getClass());
        JsonObject latest = UserCity.ask("/earthquakes/feed/v1.0/summary/2.5_week.geojson")
                .getAsJsonArray("features").get(0).getAsJsonObject().getAsJsonObject("properties");
        assertTrue(text(quakes), text(quakes).startsWith(quakes.getString(R.string.co_earthquake) + "\n"
                + latest.get("title").getAsString() + "\n" + latest.get("place").getAsString() + "\n"));
    }
}
