/*
 * Follows the ongoing notification posted after locating a city. Its content intent must target
 * ActivityIntentStation with the notification flag and the current city id. Starting the station
 * with that same intent must then forward to ActivityWeatherMain.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import h4.NotificationHelper;
import host.LocalHost;
import host.UserCity;

/** A tap on the ongoing notification goes through the intent station to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityIntentStationTest {

    @After
    public void stopServer() {
        // Stops the data server and clears the static, so it no longer refers to a stopped server.
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void aTapOnTheNotificationOpensTheMainScreen() throws Exception {
        UserCity.locate(35.6762, 139.6503);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ongoing = shadowOf(manager).getNotification(NotificationHelper.ID_MAIN);

        // The first intent saved in the content PendingIntent is the one a tap sends.
        Intent tap = shadowOf(ongoing.contentIntent).getSavedIntents()[0];
        assertEquals(ActivityIntentStation.class.getName(), tap.getComponent().getClassName());
        // The defaults false and −1 make a missing extra fail rather than pass.
        assertTrue(tap.getBooleanExtra("notification_come", false));
        assertEquals(UserCity.city().cityData.id, tap.getIntExtra("city_id", -1));

        // setup() takes the activity through create, start and resume before the next started
        // activity is read.
        Activity station = Robolectric.buildActivity(ActivityIntentStation.class, tap).setup().get();
        Intent next = shadowOf(station).getNextStartedActivity();
        assertEquals(ActivityWeatherMain.class.getName(), next.getComponent().getClassName());
    }
}
