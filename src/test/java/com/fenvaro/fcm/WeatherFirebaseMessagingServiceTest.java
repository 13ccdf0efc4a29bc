/*
 * Checks that a message handed to the messaging service while the app is open is posted as a
 * notification, and that its tap opens the launcher activity with the message's data. The raw
 * bundle is what the messaging library parses. The posted notification and its content intent are
 * read back through Robolectric shadows.
 */
package com.fenvaro.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartApp.Host;

/** A push message delivered to the app's messaging service, as the host's push client hands it on. */
@RunWith(RobolectricTestRunner.class)
public class WeatherFirebaseMessagingServiceTest {

    @Test
    public void aPushMessageIsShownAndItsTapOpensTheAppWithItsData() {
        Context app = RuntimeEnvironment.getApplication();
        // Granted up front so that posting the notification does not hinge on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Host.launch();

        android.os.Bundle message = new android.os.Bundle();
        message.putString("message_type", "gcm");
        message.putString("from", "1234");
        message.putString("google.message_id", "m1");
        // Keys under the gcm.notification. prefix form the notification part of the message (title
        // and body), while page stays an ordinary data entry.
        message.putString("gcm.notification.e", "1");
        message.putString("gcm.notification.title", "Storm tonight");
        message.putString("gcm.notification.body", "Heavy rain after 20:00");
        message.putString("page", "alerts");
        WeatherFirebaseMessagingService service = Robolectric.setupService(WeatherFirebaseMessagingService.class);
        // the messaging client hands a message to the app's service while the app is open
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when nothing was posted under 0x1234, so the next line then fails.
        Notification shown = shadowOf(manager).getNotification(0x1234);
        assertEquals("Storm tonight", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Heavy rain after 20:00", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap's target is compared with the package's launch intent component, not with a
        // fixed class name.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), tap.getComponent());
        assertEquals("alerts", tap.getStringExtra("page"));
    }
}
