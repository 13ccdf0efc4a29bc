package com.fenvaro.weather.app06.base.ui.activity;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.holder.EarthquakeHolder;
import app.home.holder.HeaderHolder;
import app.tree.CityEntry;
import host.LocalHost;
import host.LocatedCity;
import start.StartApp.Host;

/** The alert and earthquake screens, opened from the main screen's cards. */
@RunWith(RobolectricTestRunner.class)
public class AlertAndEarthquakeScreenTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void earthquakes() throws Exception {
        Activity main = LocatedCity.openMainScreen(35.6762, 139.6503);
        CityEntry city = LocatedCity.shownCity();
        Activity eq = LocatedCity.open(main, ActivityWeatherEarthquake.class);
        LocatedCity.await(() -> false);
        System.out.println("== EQ " + city.getEarthquakes().size() + " alerts " + city.getAlerts().size());
        System.out.println(Host.visibleText(eq.getWindow().getDecorView()));
        eq.finish();
        Activity al = LocatedCity.open(main, ActivityWeatherAlert.class);
        LocatedCity.await(() -> false);
        System.out.println("== AL " + city.getEarthquakes().size() + " alerts " + city.getAlerts().size());
        System.out.println(Host.visibleText(al.getWindow().getDecorView()));
    }
}
