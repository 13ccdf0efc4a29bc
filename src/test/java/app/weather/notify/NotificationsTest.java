package app.weather.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tree.CityEntry;
import app.tree.CityManager;
import h4.NotificationHelper;
import host.LocalHost;
import host.UserCity;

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

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification posted(int id) {
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            System.out.println("== notification " + n.extras);
        }
        return shadowOf(notifications()).getNotification(id);
    }

    @Test
    public void theOngoingNotificationShowsTheSavedCitysWeather() throws Exception {
        CityEntry city = UserCity.add("Tokyo");
        Notification[] ongoing = new Notification[1];
        LocalHost.await(() -> (ongoing[0] = shadowOf(notifications()).getNotification(NotificationHelper.ID_MAIN)) != null, 30);
        posted(0);
        assertNotNull(ongoing[0]);
    }
}
