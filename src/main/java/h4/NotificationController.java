package h4;

import android.content.Context;

import app.weather.notify.WeatherNotificationContext;

/**
 * The notification module's entry point: created by the application, it registers the module as
 * WeatherNotificationContext.callback, updates the ongoing notification for the workers and
 * hands new alerts to the app's alert callback.
 */
public final class NotificationController {
    public final NotificationHelper helper;
    public final AlertCallback alertCallback;
    public final Context context;

    public NotificationController(NotificationHelper helper, AlertCallback alertCallback, Context context) {
        this.helper = helper;
        this.alertCallback = alertCallback;
        this.context = context;
        DataCallback dataCallback = alertCallback instanceof DataCallback ? (DataCallback) alertCallback : this::onAlert;
        WeatherNotificationContext.callback = new MainNotificationCallback(context, helper, this, dataCallback);
        WeatherNotificationContext.pendingIntentFactory = helper::buildClickIntents;
    }

    public void updateMainNotification(Context context) {
        helper.refreshMainNotification(context);
    }

    public void onAlert() {
        if (alertCallback != null) {
            alertCallback.onAlert();
        }
    }
}
