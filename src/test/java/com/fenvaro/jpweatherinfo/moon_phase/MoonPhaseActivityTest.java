package com.fenvaro.jpweatherinfo.moon_phase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.calendar2.MoonInfoItem;
import app.tree.CityManager;
import model.CityData;
import cn.thonor.ctshttqyg.R;
import host.UserCity;

import org.robolectric.shadows.ShadowLooper;

import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoon7DayListBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoonCalendarPageLayoutBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoonDayBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;

/**
 * Moon phase of the saved city: today, then the next full moon the user jumps to; and the moon
 * calendar at another month the user picks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoonPhaseActivityTest {

    /** Mean synodic month and a new moon (2000-01-06 18:14 UTC): the moon's age on a day, in days. */
    private static double meanAge(long time) {
        double days = (time - 947182440000L) / 86400000.0;
        return ((days % 29.530588853) + 29.530588853) % 29.530588853;
    }

    /** Days between the moon's age at noon of the day and the full moon's (half a month). */
    private static double fromFull(Calendar first, int day) {
        return Math.abs(meanAge(first.getTimeInMillis() + day * 86400000L) - 29.530588853 / 2);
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

    private static MoonPhaseActivity open() throws InterruptedException {
        Activity main = UserCity.locate(35.6895, 139.6917);
        // What the moon row of the current conditions card starts for its city.
        CityData city = CityManager.getCities().get(0).cityData;
        main.startActivity(MoonPhaseActivity.getActionIntent(main, city.latitude, city.longitude,
                System.currentTimeMillis(), city.timeZone));
        return (MoonPhaseActivity) UserCity.next(main);
    }

    /** Taps the label and picks the row of the list it drops down. */
    private static void pick(View label, int row) {
        label.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void showsTodaysPhaseAndTheNextFullMoon() throws Exception {
        MoonPhaseActivity screen = open();

        long now = System.currentTimeMillis();
        double age = meanAge(now);
        double expectedLit = (1 - Math.cos(2 * Math.PI * age / 29.530588853)) / 2 * 100;
        assertEquals(expectedLit, luminance(screen), 12);
        assertTrue(screen.binding.tvMoonPhase.getText().length() > 0);
        // The phase text lies in the window, below the title bar.
        int[] at = new int[2];
        screen.binding.tvMoonPhase.getLocationInWindow(at);
        assertTrue(at[1] >= screen.binding.titleBar.getBottom() && at[1] + screen.binding.tvMoonPhase.getHeight() <= screen.getWindow().getDecorView().getHeight());

        UserCity.tap(screen.binding.ivNextFullMoon);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long shown = screen.binding.divMoon.getMoonLastTime();
        assertTrue(shown > now);
        assertEquals(15, meanAge(shown), 1.5);
        assertEquals(screen.getString(R.string.moon_phase_full), screen.binding.tvMoonPhase.getText().toString());
        assertTrue(luminance(screen) >= 97);

        // The calendar button of the title opens the moon calendar at the shown month.
        UserCity.tap(screen.binding.tvDay);
        assertEquals(View.VISIBLE, screen.binding.divCalendar.getRoot().getVisibility());
        assertTrue(screen.binding.divCalendar.viewpageDateSelect.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theFunctionListHidesAndShowsAgainAndAutoScrollTurnsTheMoon() throws Exception {
        MoonPhaseActivity screen = open();
        assertNotNull(screen.binding.ivAutoScroll.getDrawable());
        assertNotNull(screen.binding.ivMoonFunList.getDrawable());

        // The toggle beside the function buttons hides them, and shows them again.
        UserCity.tap(screen.binding.ivMoonFunList);
        assertEquals(View.GONE, screen.binding.divFunctionLayout.getVisibility());
        UserCity.tap(screen.binding.ivMoonFunList);
        assertEquals(View.VISIBLE, screen.binding.divFunctionLayout.getVisibility());

        // Auto-scroll turns the moon on and hides the buttons; shown again, it stops the moon.
        long shown = screen.binding.divMoon.getMoonLastTime();
        UserCity.tap(screen.binding.ivAutoScroll);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.binding.divMoon.getMoonLastTime() > shown);
        assertEquals(View.GONE, screen.binding.divFunctionLayout.getVisibility());
        UserCity.tap(screen.binding.ivMoonFunList);
        UserCity.tap(screen.binding.ivAutoScroll);
        assertFalse(screen.binding.divMoon.autoScrolling);
    }

    @Test
    public void calendarShowsThePhasesOfAnotherMonthThePickedDates() throws Exception {
        MoonPhaseActivity screen = open();
        // The calendar's month pages are built a second after the screen starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        UserCity.tap(screen.binding.tvDay);
        BaseCpMoonCalendarLayoutBinding calendar = screen.binding.divCalendar;
        pick(calendar.tvDateYear, 2030 - 1970);
        pick(calendar.tvDateMonth, Calendar.JUNE);

        Calendar june = Calendar.getInstance();
        june.set(2030, Calendar.JUNE, 1, 12, 0, 0);
        assertEquals("2030", calendar.tvDateYear.getText().toString());
        assertEquals(new SimpleDateFormat("MMMM", Locale.getDefault()).format(june.getTime()),
                calendar.tvDateMonth.getText().toString());

        // The shown page: six weeks of day cells; the days of June are the ones not dimmed.
        RecyclerView pages = (RecyclerView) calendar.viewpageDateSelect.getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(calendar.viewpageDateSelect.getCurrentItem()).itemView;
        ViewGroup weeks = (ViewGroup) BaseCpItemMoonCalendarPageLayoutBinding.bind(page).llList.getChildAt(0);
        List<BaseCpItemMoonDayBinding> days = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            BaseCpItemMoon7DayListBinding week = BaseCpItemMoon7DayListBinding.bind(weeks.getChildAt(i));
            for (BaseCpItemMoonDayBinding day : new BaseCpItemMoonDayBinding[]{week.day1, week.day2, week.day3, week.day4, week.day5, week.day6, week.day7}) {
                if (day.getRoot().getAlpha() == 1f) {
                    days.add(day);
                }
            }
        }
        assertEquals(30, days.size());
        // The day nearest the full moon shows the full moon, the one nearest a new moon the new moon.
        int full = 0;
        int dark = 0;
        for (int d = 0; d < 30; d++) {
            assertEquals(String.valueOf(d + 1), days.get(d).tvDay.getText().toString());
            if (fromFull(june, d) < fromFull(june, full)) {
                full = d;
            }
            if (fromFull(june, d) > fromFull(june, dark)) {
                dark = d;
            }
        }
        assertEquals(R.drawable.ic_moon_full_moon, shadowOf(days.get(full).ivMoon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_moon_new_moon, shadowOf(days.get(dark).ivMoon.getDrawable()).getCreatedFromResId());

        // The panel covers the moon behind it, and its own close button closes it.
        assertNotNull(calendar.getRoot().getBackground());
        UserCity.tap(calendar.ivClose);
        assertEquals(View.GONE, calendar.getRoot().getVisibility());
    }
}
