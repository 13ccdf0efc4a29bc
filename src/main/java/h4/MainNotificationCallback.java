package h4;

import android.content.Context;

import app.weather.notify.NotificationCallback;

/**
 * The notification module as the workers see it: its context, the helper that builds and posts
 * notifications, the controller of the ongoing notification, and the app's data callback.
 */
public final class MainNotificationCallback implements NotificationCallback {
    public final Context context;
    public final NotificationHelper helper;
    public final NotificationController controller;
    public DataCallback dataCallback;

    public MainNotificationCallback(Context context, NotificationHelper helper, NotificationController controller, DataCallback dataCallback) {
        this.context = context;
        this.helper = helper;
        this.controller = controller;
        this.dataCallback = dataCallback;
    }
}
