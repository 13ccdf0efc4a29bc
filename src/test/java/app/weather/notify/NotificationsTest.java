/*
 * Locates a city through the host and checks what the notification code posts for it: the ongoing
 * notification against the header's temperature and the day's range, the notifications from the
 * temperature-change work and the daily card work, and the alert notification under the alert-push
 * preference. posted() idles the main looper before it reads the shadow notification manager, so
 * work posted to the main thread has run first. The expected texts are rebuilt from the city's own
 * hourly and daily data, rounded to whole degrees. The teardown stops the local server only when
 * one was started.
 */
package app.weather.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenvaro.notification.work._NotifyDailyWeatherWork;
import com.fenvaro.notification.work._NotifyMainPeriodicWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.common.AppPreferences;
import app.common.WeatherFormat;
import app.home.holder.HeaderHolder;
import app.tree.CityEntry;
import app.tree.CityManager;
import cn.thonor.ctshttqyg.R;
import h4.NotificationHelper;
import host.LocalHost;
import host.UserCity;
import forecast.ForecastLoader;
import model.DailyForecast;
import model.HourlyWeather;

/** The ongoing notification and the workers' notifications, for a city the user added. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @After
    public void stopServer() {
        if (LocalHost.data != null) {
            LocalHost.data.stop();
            LocalHost.data = null;
        }
    }

    private static Notification posted(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowLooper.idleMainLooper();
        // Gives null when nothing is posted under that id, which the alert checks rely on.
        return shadowOf(manager).getNotification(id);
    }

    /** The host runs the ongoing notification's periodic work. */
    private static void runNotificationWork() {
        // A one-time request of the periodic worker's class, so each call runs the work once
        // instead of adding a schedule.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(new OneTimeWorkRequest.Builder(_NotifyMainPeriodicWork.class).build());
    }

    private static String round(double value) {
        // Math.round rounds halves up, so 21.5 gives "22" and -3.5 gives "-3".
        return String.valueOf(Math.round(value));
    }

    @Test
    public void theOngoingNotificationShowsTheSavedCitysWeather() throws Exception {
        Activity main = UserCity.locate(35.6762, 139.6503);
        CityEntry city = UserCity.city();
        HourlyWeather now = ForecastLoader.filterHourly(city.getHourlyData()).get(0);
        DailyForecast today = city.getDailyData().get(0);
        String header = UserCity.card(main, HeaderHolder.class).binding.headerCurrent.tempTv.getText().toString();

        // the current temperature, as the main screen's header shows it
        Notification ongoing = posted(NotificationHelper.ID_MAIN);
        // The title joins the header's temperature text, a C, two spaces and the city name.
        assertEquals(header + "C  " + city.cityData.cityName, ongoing.extras.getString(Notification.EXTRA_TITLE));
        // For a description "Clear" with a max of 24.6 and a min of 17.2 the text must read "Clear
        // 25/17°C".
        assertEquals(now.description + "  " + round(today.maxTemp) + "/" + round(today.minTemp) + "°C", ongoing.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void eachWorkerPostsItsNotificationForTheCity() throws Exception {
        Activity main = UserCity.locate(35.6762, 139.6503);
        CityEntry city = UserCity.city();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());

        // temperature change: the reminder switched on in the settings window (a range of 6 degrees), then its work runs
        g4.FeatureFlags.getPreferences().edit().putInt("key_data_temp_range_max", 6).putInt("key_data_temp_range_min", -6).commit();
        // The range keys above are written with commit(), so they are stored before this work is
        // built and run.
        work.enqueue(WeatherWorkScheduler.buildTemperatureChangeWork(true));
        Notification change = posted(NotificationHelper.ID_TEMPERATURE);
        DailyForecast tomorrow = city.getDailyData().get(1);
        assertTrue(change.extras.getString(Notification.EXTRA_TITLE).startsWith(city.cityData.cityName + ": "));
        // Tomorrow is index 1 of the daily data; its rounded range must appear in brackets in the
        // text.
        assertTrue(change.extras.getString(Notification.EXTRA_TEXT).contains("(" + round(tomorrow.maxTemp) + "/" + round(tomorrow.minTemp) + "°C)"));

        // the daily weather card, shown while the app is in the background: the user goes to the home screen
        for (Activity screen : manager.ActivityStack.activities) {
            // Each activity in the stack is taken through onStop by the instrumentation before the
            // daily work is enqueued.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        }
        work.enqueue(new OneTimeWorkRequest.Builder(_NotifyDailyWeatherWork.class).build());
        ShadowLooper.idleMainLooper();
        AlertDialog card = ShadowAlertDialog.getLatestAlertDialog();
        View shown = card.getWindow().getDecorView();
        assertEquals(city.cityData.displayName, ((TextView) shown.findViewById(R.id.city_name_tv)).getText().toString());
        HourlyWeather current = ForecastLoader.filterHourly(city.getHourlyData()).get(0);
        assertEquals(WeatherFormat.formatTemperature(current.temperature) + " " + current.description,
                ((TextView) shown.findViewById(R.id.weather_desc_tv)).getText().toString());
    }

    @Test
    public void theNotificationWorkPostsEachNewAlertOnceWhileAlertPushIsOn() throws Exception {
        UserCity.locate(-1.2921, 36.8219);
        CityEntry city = UserCity.city();
        // the main screen asks for the city's alerts
        assertTrue(LocalHost.await(() -> city.getAlerts() != null && !city.getAlerts().isEmpty(), 30));

        // alert push off (the default): the notification work posts no alert
        runNotificationWork();
        // With push off, the lookup must find nothing under the alert id after the run.
        assertNull(posted(NotificationHelper.ID_ALERT));

        // alert push set to Notification: the next run posts the alert, the one after does not again
        AppPreferences.setAlertPushType(1);
        runNotificationWork();
        Notification alert = posted(NotificationHelper.ID_ALERT);
        assertTrue(alert.extras.getString(Notification.EXTRA_TITLE).startsWith(city.cityData.cityName + ": " + city.getAlerts().get(0).title));
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NotificationHelper.ID_ALERT);
        // The first alert was cancelled just before this run, so a null afterwards means this run
        // posted nothing new, not that the old notification was still there.
        runNotificationWork();
        assertNull(posted(NotificationHelper.ID_ALERT));
    }
}
