/*
 * Compares the air quality screen and its maps with what the local server answers to the same
 * queries. The first test reads the city's feed through UserCity.ask and expects its PM10 value
 * and every PM2.5 forecast day on screen. The map tests install the Play services shadow and the
 * recording map creator, then compare each map's markers with the stations the server returns for
 * that map's own bounds. stations() and markers() write both sides as "lat,lon name" in order, so
 * one list equality checks positions, names and count together.
 */
package com.fenvaro.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import airdata.DailyAirData;
import app.common.AppPreferences;
import app.tree.CityEntry;
import aqi.AirQualityItem;
import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import host.UserCity;
import maps.ShadowGoogleSignatureVerifier;
import maps.ShadowMapsCreator;
import start.StartApp.Host;

/** The air quality screen, opened as the main screen's air quality card opens it, and its maps. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityScreenTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void airQualityScreenShowsTheCitysValuesAndDaysFromTheServer() throws Exception {
        Activity main = UserCity.locate(48.8566, 2.3522);
        CityEntry city = UserCity.shownCity();
        Activity aqi = UserCity.open(main, ActivityWeatherAqi.class);
        assertEquals(ActivityWeatherAqi.class, aqi.getClass());
        // Seven decimals with Locale.US keep a dot as the decimal point, so a latitude of 48.8566
        // is written 48.8566000.
        JsonObject feed = UserCity.ask(String.format(Locale.US, "/feed/geo:%.7f;%.7f/", city.cityData.latitude, city.cityData.longitude))
                .getAsJsonObject("data");
        int pm10 = feed.getAsJsonObject("iaqi").getAsJsonObject("pm10").get("v").getAsInt();
        // The label, value and following line break are matched together, so "PM10\n42\n" cannot
        // also match a value of 420.
        assertTrue(UserCity.await(() -> Host.visibleText(aqi.getWindow().getDecorView()).contains("PM10\n" + pm10 + "\n")));
        // No empty gauge, one that no city is given to, stands under the real one.
        assertFalse(Host.visibleText(aqi.getWindow().getDecorView()).contains("PM10\n--\n"));

        // The daily card: a column pair per day of the server's PM2.5 forecast, the first days in view.
        JsonArray days = feed.getAsJsonObject("forecast").getAsJsonObject("daily").getAsJsonArray("pm25");
        AqiDailyHolder daily = aqi.findViewById(R.id.base_aqi_daily_holder);
        // The adapter must hold 9 items; the loop below checks the first days.size() entries
        // against the feed.
        assertEquals(9, daily.dailyAdapter.getItemCount());
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            DailyAirData.DailyAirEntry shown = daily.dailyAdapter.airData.entries.get(i);
            // The timestamp is formatted in the JVM's default time zone and must give the feed's
            // yyyy-MM-dd day.
            assertEquals(day.get("day").getAsString(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(shown.timestamp)));
            assertEquals(day.get("max").getAsInt(), shown.max);
            assertEquals(day.get("min").getAsInt(), shown.min);
        }
        String first = days.get(0).getAsJsonObject().get("day").getAsString();
        // Characters 5 to 6 and 8 on of the yyyy-MM-dd day give the MM/dd form the card shows.
        assertTrue(Host.visibleText(daily).contains(first.substring(5, 7) + "/" + first.substring(8)));
    }

    /** The server's stations with a reading in a map region, each as "lat,lon name", in its order. */
    private static List<String> stations(String latlng) throws Exception {
        List<String> expected = new ArrayList<>();
        for (JsonElement station : UserCity.ask("/map/bounds/?latlng=" + latlng).getAsJsonArray("data")) {
            JsonObject s = station.getAsJsonObject();
            // Stations whose aqi reading is not all digits are left out, as they get no marker.
            if (s.get("aqi").getAsString().matches("\\d+")) {
                expected.add(s.get("lat").getAsDouble() + "," + s.get("lon").getAsDouble() + " " + s.getAsJsonObject("station").get("name").getAsString());
            }
        }
        return expected;
    }

    private static List<String> markers(ShadowMapsCreator.HostMap map) {
        List<String> markers = new ArrayList<>();
        for (MarkerOptions marker : map.markers) {
            // The snippet holds the station's name, so each marker reads "lat,lon name" like the
            // stations list.
            markers.add(marker.getPosition().latitude + "," + marker.getPosition().longitude + " " + marker.getSnippet());
        }
        return markers;
    }

    @Test
    public void airQualityMapAndItsFullScreenMapShowAMarkerForEachStationTheServerGives() throws Exception {
        // Dar es Salaam: two of the card's stations lie within 0.01 degree of each other
        Activity main = UserCity.locate(-6.7924, 39.2083);
        ShadowGoogleSignatureVerifier.installPlayServices();
        CityEntry city = UserCity.shownCity();
        Activity aqi = UserCity.open(main, ActivityWeatherAqi.class);
        AqiMapHolder card = aqi.findViewById(R.id.base_aqi_map_holder);
        assertTrue(UserCity.await(() -> card.googleMap != null));
        // Takes the most recently recorded map, the one the card has just created.
        ShadowMapsCreator.HostMap cardMap = ShadowMapsCreator.maps.get(ShadowMapsCreator.maps.size() - 1);
        assertTrue(UserCity.await(() -> !cardMap.markers.isEmpty()));
        // card.mapBounds is sent as the latlng query, so the server is asked for the same region
        // the card asked for.
        assertEquals(stations(card.mapBounds), markers(cardMap));
        card.fullBtn.performClick();
        Activity map = Host.follow(aqi);
        assertEquals(BaseAqiMapActivity.class, map.getClass());
        AqiFullMapHolder holder = ((BaseAqiMapActivity) map).mapHolder;
        assertTrue(UserCity.await(() -> holder.mapData != null));
        ShadowMapsCreator.HostMap shown = ShadowMapsCreator.maps.get(ShadowMapsCreator.maps.size() - 1);
        assertEquals(city.cityData.latitude, shown.camera.target.latitude, 1e-6);
        assertEquals(city.cityData.longitude, shown.camera.target.longitude, 1e-6);
        // The full map must open on the city at zoom 12 exactly, with 1e-6 degree allowed on the
        // target.
        assertEquals(12f, shown.camera.zoom, 0f);
        List<String> stations = stations(holder.regionBounds);
        assertTrue(stations.size() > 0);
        assertEquals(stations, markers(shown));
    }

    @Test
    public void airQualityMapShowsAMarkerForEachStationTheServerHasInView() throws Exception {
        // Nothing in the app starts this screen; it is opened as the start command opens a screen:
        // with its extra, the saved city's id.
        UserCity.locate(48.8566, 2.3522);
        ShadowGoogleSignatureVerifier.installPlayServices();
        // Only the cityId extra is passed: the current city's id, saved when the city was located.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirQualityMapActivity.class).putExtra("cityId", AppPreferences.getCurrentCityId());
        AirQualityMapActivity map = Robolectric.buildActivity(AirQualityMapActivity.class, intent).setup().get();
        ShadowMapsCreator.HostMap shown = ShadowMapsCreator.maps.get(ShadowMapsCreator.maps.size() - 1);
        assertTrue(UserCity.await(() -> !shown.markers.isEmpty()));
        Pair<LatLng, LatLng> bounds = map.mapController.getBounds();
        // The expected request is rebuilt with the same builder from the controller's pair of
        // corners, and the regex keeps only the latlng value, everything after "latlng=" up to the
        // next & or the end.
        URL asked = new URL(AirQualityItem.buildUrl(bounds.first.latitude, bounds.first.longitude, bounds.second.latitude, bounds.second.longitude));
        List<String> expected = stations(asked.getQuery().replaceAll(".*latlng=([^&]*).*", "$1"));
        assertTrue(expected.size() > 0);
        assertEquals(expected, markers(shown));
    }
}
