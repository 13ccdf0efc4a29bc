package com.fenvaro.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.tree.CityEntry;
import host.LocalHost;
import host.UserCity;
import start.StartApp.Host;

/** The air quality screen, opened as the main screen's air quality card opens it. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityScreenTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void airQualityScreenShowsTheCitysValuesFromTheServer() throws Exception {
        Activity main = UserCity.locate(48.8566, 2.3522);
        CityEntry city = UserCity.shownCity();
        Activity aqi = UserCity.open(main, ActivityWeatherAqi.class);
        assertEquals(ActivityWeatherAqi.class, aqi.getClass());
        int pm10 = UserCity.ask(String.format(Locale.US, "/feed/geo:%.7f;%.7f/", city.cityData.latitude, city.cityData.longitude))
                .getAsJsonObject("data").getAsJsonObject("iaqi").getAsJsonObject("pm10").get("v").getAsInt();
        assertTrue(UserCity.await(() -> Host.visibleText(aqi.getWindow().getDecorView()).contains("PM10\n" + pm10 + "\n")));
    }
}
