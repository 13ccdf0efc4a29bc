package notification;

import android.content.Context;

import app.weather.notify.WeatherNotificationManager;

/**
 * Starts the ongoing weather notification, as the first-run dialog does once the user has kept
 * it switched on.
 */
public final class WeatherNotifier {
    private WeatherNotifier() {
    }

    public static void start(Context context) {
        WeatherNotificationManager.schedulePeriodicNotify(context);
    }
}
