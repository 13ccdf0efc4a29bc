package com.fenvaro.jpweatherinfo.moon_phase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.calendar2.MoonInfoItem;
import app.tree.CityManager;
import model.CityData;
import cn.thonor.ctshttqyg.R;
import host.UserCity;

import org.robolectric.shadows.ShadowLooper;

/** Moon phase of the saved city: today, then the next full moon the user jumps to. */
@RunWith(RobolectricTestRunner.class)
public class MoonPhaseActivityTest {

    /** Mean synodic month and a new moon (2000-01-06 18:14 UTC): the moon's age on a day, in days. */
    private static double meanAge(long time) {
        double days = (time - 947182440000L) / 86400000.0;
        return ((days % 29.530588853) + 29.530588853) % 29.530588853;
    }

    private static long luminance(MoonPhaseActivity screen) {
        for (Object o : screen.infoAdapter.items) {
            MoonInfoItem item = (MoonInfoItem) o;
            if (item.title.equals(screen.getString(R.string.co_moon_Luminance))) {
                return Long.parseLong(item.value.replace("%", ""));
            }
        }
        throw new AssertionError("no luminance row");
    }

    @Test
    public void showsTodaysPhaseAndTheNextFullMoon() throws Exception {
        Activity main = UserCity.locate(35.6895, 139.6917);
        // What the moon row of the current conditions card starts for its city.
        CityData city = CityManager.getCities().get(0).cityData;
        main.startActivity(MoonPhaseActivity.getActionIntent(main, city.latitude, city.longitude,
                System.currentTimeMillis(), city.timeZone));
        MoonPhaseActivity screen = (MoonPhaseActivity) UserCity.next(main);

        long now = System.currentTimeMillis();
        double age = meanAge(now);
        double expectedLit = (1 - Math.cos(2 * Math.PI * age / 29.530588853)) / 2 * 100;
        assertEquals(expectedLit, luminance(screen), 12);
        assertTrue(screen.binding.tvMoonPhase.getText().length() > 0);

        screen.binding.ivNextFullMoon.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long shown = screen.binding.divMoon.getMoonLastTime();
        assertTrue(shown > now);
        assertEquals(15, meanAge(shown), 1.5);
        assertEquals(screen.getString(R.string.moon_phase_full), screen.binding.tvMoonPhase.getText().toString());
        assertTrue(luminance(screen) >= 97);

        // The date opens the moon calendar at the shown month.
        screen.binding.tvDay.performClick();
        assertEquals(View.VISIBLE, screen.binding.divCalendar.getRoot().getVisibility());
        assertTrue(screen.binding.divCalendar.viewpageDateSelect.getAdapter().getItemCount() > 0);
    }
}
