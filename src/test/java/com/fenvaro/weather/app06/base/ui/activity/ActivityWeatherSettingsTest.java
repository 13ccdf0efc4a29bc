/*
 * Robolectric tests that use the weather settings screen as a user would and check where each
 * choice shows up. openSettings starts the local data server, saves a searched city and opens the
 * settings from the intent that ActivityWeatherSettings.actionStart records on a launch activity.
 * openWindow and closeWindow bracket each setting window: the settings screen is paused behind the
 * window and resumed once it finishes, so its rows show the new value. The tests then read rows,
 * wheels, switches, notifications and later screens to check that a choice is stored, shown and
 * followed. The settings controller and the source activity are fields that each test sets again,
 * and stopServer shuts the server after every test.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.widget.view.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.pager.WeatherMainPagerItem;
import cn.thonor.ctshttqyg.R;
import data.holder.TimedEntry;
import forecast.ForecastLoader;
import host.LocalHost;
import host.UserCity;
import model.HourlyWeather;
import start.StartApp.Host;

/** The settings screen and its setting window, opened by the intent the main screen's menu builds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityWeatherSettingsTest {
    /**
     * The launch activity whose shadow records started intents; only openSettings sets it, and the
     * first test later starts the trend screen from it.
     */
    private Activity from;
    /**
     * Controller of the settings screen, kept so tests can pause, resume and restart it around
     * child screens; openSettings, UserCity.open or a direct build assigns it.
     */
    private ActivityController<ActivityWeatherSettings> settings;

    /** A saved city, and the settings screen opened as the main screen's menu opens it. */
    private void openSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalHost.start(app);
        // Granted before the screen opens, because the notification test expects the ongoing
        // notification to be posted already.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CityManager.ensureLoaded();
        // The first search result is saved; get(0) throws if the search finds nothing, which fails
        // the setup.
        CityManager.addCity(CityManager.CitySearch.search(false, "Tokyo", "en").get(0), false);
        from = Robolectric.buildActivity(ActivityWeatherLaunch.class).get();
        // actionStart only records the intent on the shadow, and the next line takes it, so the
        // settings are built from exactly the intent the menu path builds.
        ActivityWeatherSettings.actionStart(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup runs create through resume, and idle then runs the work the screen posted.
        settings = Robolectric.buildActivity(ActivityWeatherSettings.class, intent).setup();
        idle();
    }

    @After
    public void stopServer() {
        LocalHost.data.stop();
        // Clearing the static field keeps a test from reaching the previous test's server.
        LocalHost.data = null;
    }

    /** Taps a row that opens the setting window and returns the window, the settings screen paused behind it. */
    private Activity openWindow(int row) {
        // The click only records the window's intent, so the window is built by hand from it.
        settings.get().findViewById(row).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        // Paused first, as a real window opening on top would pause it.
        settings.pause();
        Activity window = Robolectric.buildActivity(ActivitySettingWindow.class, intent).setup().get();
        idle();
        return window;
    }

    private void closeWindow(Activity window) {
        // Idling lets the window's finish run; isFinishing proves the choice closed the window.
        idle();
        assertTrue(window.isFinishing());
        // Resuming lets the settings screen refresh its rows, which is what the later row checks
        // read, e.g. "°F" after Fahrenheit was picked.
        settings.resume();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next second, so posted and briefly delayed UI work
        // is done before any assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private String row(int id) {
        return ((TextView) settings.get().findViewById(id)).getText().toString();
    }

    /** Scrolls the wheel to the position and lets go, as a finger would. */
    private static void pick(WheelView wheel, int position) {
        // The item height comes from the first child of the wheel's inner container; scrolling to
        // position times that height brings the item to the selection, e.g. position 7 with 40 px
        // items scrolls to 280.
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, position * itemHeight);
        // A lone ACTION_UP stands for the finger lifting, so the wheel settles and selects where
        // it was scrolled.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    @Test
    public void temperatureUnitAndTimeFormatAreChosenAndShown() throws Exception {
        openSettings();
        assertEquals("°C", row(R.id.unit_temp_content));
        Activity window = openWindow(R.id.unit_temp_view);
        assertTrue(Host.visibleText(window.getWindow().getDecorView()).contains("°F"));
        ((RadioGroup) window.findViewById(R.id.setting_radio_group)).getChildAt(1).performClick();
        closeWindow(window);
        assertEquals("°F", row(R.id.unit_temp_content));

        // A detail screen opened afterwards shows the unit chosen here.
        window = openWindow(R.id.unit_precipitation_view);
        // The card of a window opened after one was closed shows as the first did.
        assertEquals(255, window.findViewById(R.id.setting_content_layout).getBackground().getAlpha());
        ((RadioGroup) window.findViewById(R.id.setting_radio_group)).getChildAt(2).performClick();
        closeWindow(window);
        assertEquals("in", row(R.id.unit_precipitation_content));
        // The trend screen is started from the launch activity, and its intent is taken from that
        // activity's shadow.
        ActivityWeatherTrend.actionStart(from);
        Activity trend = Robolectric.buildActivity(ActivityWeatherTrend.class, shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        String shown = Host.visibleText(trend.getWindow().getDecorView());
        // The shown text is the failure message, so a miss prints what the screen displayed.
        assertTrue(shown, shown.contains("( in )"));

        SwitchCompat hours24 = settings.get().findViewById(R.id.display_time_format_content);
        // The 24-hour switch starts on, and tapRow turns it off through a real tap.
        assertTrue(hours24.isChecked());
        tapRow(R.id.display_time_format_view);
        assertFalse(hours24.isChecked());

        // A screen opened afterwards follows both: the daily push time wheel now reads in 12 hours with AM/PM.
        window = openWindow(R.id.push_daily_view);
        assertEquals(12, ((WheelView) window.findViewById(R.id.hour_wheel_view)).getItems().size() - 2);
        assertTrue(Host.visibleText(window.getWindow().getDecorView()).contains("PM"));
        // Noon picked there (hour 0, PM) reads back as 12 on the row, not 0.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Hour 0, minute 5 and AM/PM item 1 make the row read "12:05 PM".
        pick(window.findViewById(R.id.hour_wheel_view), 0);
        pick(window.findViewById(R.id.minute_wheel_view), 5);
        pick(window.findViewById(R.id.am_pm_wheel_view), 1);
        window.findViewById(R.id.setting_okay_button).performClick();
        closeWindow(window);
        assertEquals("12:05 PM", row(R.id.push_daily_content));

        // The app's next start keeps the unit and the clock chosen here.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1, AppPreferences.getTemperatureUnit());
        assertFalse(AppPreferences.is24HourFormat());
    }

    @Test
    public void dailyPushTimeIsStoredAndReadBack() throws Exception {
        openSettings();
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // With no push time set, the row shows the app's "off" string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fenvaro_capital_off), row(R.id.push_daily_content));
        Activity window = openWindow(R.id.push_daily_view);
        pick(window.findViewById(R.id.hour_wheel_view), 7);
        pick(window.findViewById(R.id.minute_wheel_view), 30);
        window.findViewById(R.id.setting_okay_button).performClick();
        closeWindow(window);
        // On the 24-hour clock the hour has no leading zero: hour 7 and minute 30 read "7:30".
        assertEquals("7:30", row(R.id.push_daily_content));

        window = openWindow(R.id.push_daily_view);
        // Reopening the window selects the stored hour and minute on the wheels.
        assertEquals("7", ((WheelView) window.findViewById(R.id.hour_wheel_view)).getSelectedItem());
        assertEquals("30", ((WheelView) window.findViewById(R.id.minute_wheel_view)).getSelectedItem());

        // The off button clears the push time, and the row shows the "off" string again.
        window.findViewById(R.id.setting_off_button).performClick();
        closeWindow(window);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fenvaro_capital_off), row(R.id.push_daily_content));
    }

    @Test
    public void notificationSwitchTurnsTheOngoingNotificationOffAndOn() throws Exception {
        openSettings();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        SwitchCompat toggle = settings.get().findViewById(R.id.notification_view_sw);
        assertTrue(toggle.isChecked());
        // The notification is posted asynchronously, so await polls up to 30 for it rather than
        // checking once.
        assertTrue(LocalHost.await(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 30));

        tapRow(R.id.notification_view);
        // Idling lets the cancellation run before the manager is checked for no notifications.
        idle();
        assertFalse(toggle.isChecked());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        tapRow(R.id.notification_view);
        assertTrue(toggle.isChecked());
        assertTrue(LocalHost.await(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 30));
        Notification ongoing = shadowOf(manager).getAllNotifications().get(0);
        // The bit test checks that the notification posted again is an ongoing one.
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void notificationStyleRowOpensTheStyleScreenWithTheSavedCity() throws Exception {
        openSettings();
        settings.get().findViewById(R.id.notification_style_view).performClick();
        idle();
        // The tapped row's intent opens the style screen, which must name the saved city.
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        Activity style = Robolectric.buildActivity(ActivityWeatherNotification.class, intent).setup().get();
        idle();
        String shown = Host.visibleText(style.getWindow().getDecorView());
        assertTrue(shown, shown.contains(RuntimeEnvironment.getApplication().getString(R.string.notification_style)));
        assertTrue(shown, shown.contains("Tokyo"));
    }

    /** The user scrolls the settings to the row and taps it. */
    private void tapRow(int id) {
        View row = settings.get().findViewById(id);
        // Scrolls the row into view inside its scrolling parent; the idle lets the scroll settle,
        // so the tap lands where the row shows.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        UserCity.tap(row);
    }

    /** A finger slides the bar from its centre to its right end and lifts there. */
    private static void slideToEnd(View bar) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // Y is the bar's vertical centre in window coordinates.
        float y = at[1] + bar.getHeight() / 2f;
        View window = bar.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        // Events go through the root view so normal touch routing reaches the bar: down at the
        // centre, then move and up at the last pixel. For a bar at x 20 that is 200 wide, these
        // are 120 and 219.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() / 2f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, at[0] + bar.getWidth() - 1, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, at[0] + bar.getWidth() - 1, y, 0));
        idle();
    }

    @Test
    public void widgetsPrivacyAndBackgroundShadeRowsOpenTheirScreensAndTheTemperatureWindowTitleTakesTaps() throws Exception {
        ActivityWeatherMain main = (ActivityWeatherMain) UserCity.locate(35.6762, 139.6503);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        UserCity.tap(main.viewBinding.btnMore);
        // Menu item 2 opens the settings, as in the last test.
        main.popupMenu.performItemClick(2);
        settings = (ActivityController<ActivityWeatherSettings>) UserCity.open(main);
        idle();

        tapRow(R.id.widgets_view);
        Activity widgets = UserCity.open(settings).get();
        assertEquals(ActivityWeatherWidget.class, widgets.getClass());
        String listed = Host.visibleText(widgets.getWindow().getDecorView());
        // No widget has been placed, so the 5x2 entry shows a count of 0.
        assertTrue(listed, listed.contains(widgets.getString(R.string.widgets)) && listed.contains(widgets.getString(R.string.widget_5x2) + " (0)"));
        // Restarting and resuming brings the settings back to the front after the child screen.
        settings.restart().resume();

        tapRow(R.id.about_privacy_view);
        String policy = Host.visibleText(UserCity.open(settings).get().getWindow().getDecorView());
        assertTrue(policy, policy.contains("coordinates"));
        settings.restart().resume();

        // The shade slid to its end there darkens the screen's shades fully and shows on the row.
        assertEquals("50 %", row(R.id.display_shadow_alpha_content));
        tapRow(R.id.display_shadow_alpha_view);
        Activity shade = UserCity.open(settings).get();
        assertEquals(ActivityBackgroundAlpha.class, shade.getClass());
        slideToEnd(shade.findViewById(R.id.background_alpha_seek));
        assertEquals("100 %", ((TextView) shade.findViewById(R.id.background_alpha_value)).getText().toString());
        assertEquals(1f, shade.findViewById(R.id.view_shadow_background).getAlpha(), 0f);
        // Its title bar's back arrow, tapped where it shows, closes it onto the settings.
        UserCity.tap(shade.findViewById(R.id.btn_back));
        assertTrue(shade.isFinishing());
        settings.restart().resume();
        // The row shows the new shade once the settings resume.
        assertEquals("100 %", row(R.id.display_shadow_alpha_content));

        // Four taps on the temperature window's title turn on its test mode, which its long press reads.
        tapRow(R.id.push_temp_view);
        Activity window = UserCity.open(settings).get();
        // The title is tapped four times, and the latest toast text is then compared exactly.
        for (int i = 0; i < 4; i++) {
            UserCity.tap(window.findViewById(R.id.tv_title));
        }
        assertEquals("\u9577\u6309\u6a19\u984c\u6e2c\u8a66\u6a21\u5f0f\u5df2\u958b\u555f", ShadowToast.getTextOfLatestToast());
    }

    private static String time(String pattern, TimeZone zone, long millis) {
        // Locale.US keeps AM and PM in English, and the city's zone makes the times match the
        // city's clock, e.g. "h:mm a" gives "3:00 PM".
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }

    @Test
    public void mainAndHourlyScreensFollowTheTemperatureUnitAndTimeFormat() throws Exception {
        ActivityWeatherMain main = (ActivityWeatherMain) UserCity.locate(48.8566, 2.3522);
        // The main screen's controller is read from its shadow so the test can drive its lifecycle
        // around the settings.
        ActivityController<?> mainScreen = ReflectionHelpers.getField(shadowOf(main), "controller");
        WeatherMainPagerItem page = main.pagerAdapter.getPageAt(main.currentIndex);
        CityEntry city = CityManager.getCity(page.cityId);
        HourlyWeather now = ForecastLoader.filterHourly(city.getHourlyData()).get(0);
        TimedEntry firstHour = page.background.listTimes.get(0);
        // The first entry's time comes from its listener when its count is 0, otherwise from its
        // own timestamp.
        long firstHourTime = firstHour.count == 0 ? firstHour.listener.time : firstHour.timestamp;
        RecyclerView hours = page.itemView.findViewById(R.id.list_rv);
        TextView temp = page.itemView.findViewById(R.id.temp_tv);
        // The main screen starts in Celsius, rounded to a whole degree.
        assertEquals(Math.round(now.temperature) + "°", temp.getText().toString());
        assertEquals(time("HH:mm", city.cityData.timeZone, firstHourTime),
                ((TextView) hours.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());

        // The more menu's settings row; there °F and the 12-hour clock; back to the main screen.
        main.viewBinding.btnMore.performClick();
        idle();
        main.popupMenu.performItemClick(2);
        // The order follows a real screen change: main paused, settings set up, then main stopped.
        settings = Robolectric.buildActivity(ActivityWeatherSettings.class, shadowOf(main).getNextStartedActivity());
        mainScreen.pause();
        settings.setup();
        mainScreen.stop();
        idle();
        Activity window = openWindow(R.id.unit_temp_view);
        ((RadioGroup) window.findViewById(R.id.setting_radio_group)).getChildAt(1).performClick();
        closeWindow(window);
        // The time-format row is clicked directly here, which switches to the 12-hour clock, and
        // the back button finishes the settings.
        settings.get().findViewById(R.id.display_time_format_view).performClick();
        settings.get().findViewById(R.id.btn_back).performClick();
        assertTrue(settings.get().isFinishing());
        // Reverse order on return: settings paused, main restarted and resumed with the new
        // preferences, and only then the settings stopped and destroyed.
        settings.pause();
        mainScreen.restart().resume();
        settings.stop().destroy();
        idle();

        // Fahrenheit is computed from the unrounded Celsius and then rounded, e.g. 20.4 gives
        // 68.72, shown as 69°.
        assertEquals(Math.round(now.temperature * 1.8 + 32) + "°", temp.getText().toString());
        assertEquals(time("h:mm a", city.cityData.timeZone, firstHourTime),
                ((TextView) hours.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());

        // The hourly screen, from the main screen's hourly card.
        page.itemView.findViewById(R.id.hourly_more_btn).performClick();
        Activity hourly = Host.follow(main);
        assertEquals(ActivityWeatherHourly.class, hourly.getClass());
        // The await waits up to 10 for the "now" label; it asserts nothing itself, and the check
        // on the text below fails if the label never showed.
        LocalHost.await(() -> Host.visibleText(hourly.getWindow().getDecorView()).contains(hourly.getString(R.string.now)), 10);
        idle();
        String shown = Host.visibleText(hourly.getWindow().getDecorView());
        assertTrue(shown, shown.contains(hourly.getString(R.string.now) + "\n" + now.description + "\n"
                + Math.round(now.temperature * 1.8 + 32) + "°\n"));
        // Data point 12 is read as the dew point and converted the same way as the temperature.
        double dewPoint = Double.parseDouble(now.getDataPoint(12).value);
        assertTrue(shown, shown.contains("°F\n" + hourly.getString(R.string.point_dew_point) + "\n" + Math.round(dewPoint * 1.8 + 32) + "\n"));
        RecyclerView tabs = hourly.findViewById(R.id.hourly_rv);
        assertTrue(shown, tabs.getChildCount() > 0);
        // Hour tabs use the "h a" pattern, e.g. "3 PM", in the city's zone.
        assertEquals(time("h a", city.cityData.timeZone, now.time),
                ((TextView) tabs.getChildAt(0).findViewById(R.id.item_tv_time)).getText().toString());
    }
}
