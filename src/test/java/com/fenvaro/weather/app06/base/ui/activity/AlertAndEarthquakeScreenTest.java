package com.fenvaro.weather.app06.base.ui.activity;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tree.CityEntry;
import host.LocalHost;
import host.LocatedCity;
import start.StartApp.Host;

/** The alert and earthquake screens, opened as the main screen's cards open them. */
@RunWith(RobolectricTestRunner.class)
public class AlertAndEarthquakeScreenTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void earthquakes() throws Exception {
        CityEntry city = LocatedCity.save("Tokyo");
        Activity s = LocatedCity.open(ActivityWeatherEarthquake.class);
        LocatedCity.await(() -> false);
        System.out.println("== EQ " + city.getEarthquakes().size() + "\n" + Host.visibleText(s.getWindow().getDecorView()));
    }

    @Test
    public void alerts() throws Exception {
        CityEntry city = LocatedCity.save("Tokyo");
        Activity s = LocatedCity.open(ActivityWeatherAlert.class);
        LocatedCity.await(() -> false);
        System.out.println("== AL " + city.getAlerts().size() + " " + city.getEarthquakes().size() + "\n" + Host.visibleText(s.getWindow().getDecorView()));
    }
}
