/*
 * Helpers for timing and gating notifications. One gives a timestamp for a clock time today, and
 * the others report whether all notifications, or one channel, are turned off.
 */
package foreground;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public final class NotificationUtil {
    /**
     * Sets the Calendar fields HOUR_OF_DAY, MINUTE and SECOND, leaving milliseconds as in the
     * current time. Example: todayAt(8, 30) gives today at 08:30:00 in the default time zone, even
     * if that moment has already passed.
     */
    public static long todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Returns true when all notifications are off, when no NotificationManager is available, or
     * when the channel whose id is the package name followed by channelId has importance none. A
     * missing channel counts as enabled, as does any device below SDK 26, where channels do not
     * exist.
     */
    public static boolean isChannelDisabled(Context context, int channelId) {
        if (isNotificationDisabled(context)) {
            return true;
        }
        String channelKey = context.getPackageName() + channelId;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager == null) {
                return true;
            }
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelKey);
            if (notificationChannel != null && notificationChannel.getImportance() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotificationDisabled(Context context) {
        // The result is logged on every call before being inverted.
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        Log.i("NotificationUtil", "isNotificationEnable = " + isEnabled);
        return !isEnabled;
    }
}
