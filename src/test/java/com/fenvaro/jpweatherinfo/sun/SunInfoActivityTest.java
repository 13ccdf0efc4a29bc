/*
 * Compares the sunrise and sunset the sun screen shows for the saved city with an independent
 * NOAA-style estimate. It checks today first, then a day picked half a year later in the date
 * dialog. sunEvent and minutes both give minutes after local midnight, and each pair must agree
 * within four minutes.
 */
package com.fenvaro.jpweatherinfo.sun;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.tree.CityEntry;
import app.tree.CityManager;
import host.UserCity;
import model.CityData;

/** Sun info: sunrise and sunset of the saved city, as the screen computes them, on the day the user picks. */
@RunWith(RobolectricTestRunner.class)
public class SunInfoActivityTest {

    /** Sunrise (rise) or sunset in minutes after local midnight, by the NOAA approximation. */
    private static double sunEvent(double lat, double lon, Calendar day, boolean rise) {
        int n = day.get(Calendar.DAY_OF_YEAR);
        // Fractional year in radians, counted from 1 January over 365 days: day 1 gives 0 and day
        // 183 gives about π.
        double g = 2 * Math.PI / 365 * (n - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double phi = Math.toRadians(lat);
        // Hour angle in degrees at the moment the sun's centre is 90.833° from the zenith. That is
        // the usual rise-and-set zenith, allowing for refraction and the sun's radius.
        double ha = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(decl))
                - Math.tan(phi) * Math.tan(decl)));
        // Each degree is four minutes, so sunrise falls 4·(lon+ha) before noon UTC. With lon
        // 139.69, ha 90 and eqTime 0 this gives −198.8 minutes UTC.
        double utc = 720 - 4 * (lon + (rise ? ha : -ha)) - eqTime;
        // The zone offset is taken at the day's instant, so daylight saving counts; at +9 hours
        // the example above becomes 341.2 minutes, or 05:41.
        return utc + day.getTimeZone().getOffset(day.getTimeInMillis()) / 60000.0;
    }

    private static double minutes(String shown) throws Exception {
        // Parsed in UTC, a bare time's epoch millis divided by 60000 are the minutes since
        // midnight: "PM: 05:30" gives 1050.
        SimpleDateFormat format = new SimpleDateFormat("a: hh:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(shown).getTime() / 60000.0;
    }

    @Test
    public void showsSunriseAndSunsetOfTheSavedCity() throws Exception {
        Activity main = UserCity.locate(35.6895, 139.6917);
        CityEntry saved = CityManager.getCities().get(0);
        CityData city = saved.cityData;
        long now = System.currentTimeMillis();
        SunInfoActivity.startAction(main, city.name, city.latitude, city.longitude, now, city.timeZone);
        SunInfoActivity screen = (SunInfoActivity) UserCity.next(main);

        assertEquals(city.name, screen.binding.tvTitle.getText().toString());
        Calendar day = Calendar.getInstance(city.timeZone);
        day.setTimeInMillis(now);
        assertEquals(sunEvent(city.latitude, city.longitude, day, true),
                minutes(screen.binding.includeInfoLayout.tvSunriseTime.getText().toString()), 4);
        assertEquals(sunEvent(city.latitude, city.longitude, day, false),
                minutes(screen.binding.includeInfoLayout.tvSunsetTime.getText().toString()), 4);

        // The calendar button picks another day: half a year on, that day's sunrise shows.
        UserCity.tap(screen.binding.ivCaledarSelect);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The time of day stays the current one, and sunEvent uses that instant for the zone
        // offset.
        day.add(Calendar.DAY_OF_YEAR, 182);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        UserCity.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(sunEvent(city.latitude, city.longitude, day, true),
                minutes(screen.binding.includeInfoLayout.tvSunriseTime.getText().toString()), 4);
    }
}
