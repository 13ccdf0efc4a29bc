package app.weather.notify;

import h4.NotificationController;

import td.RemoteViewRegistry;

/**
 * The app's callbacks the notification module uses: the intents a notification tap opens, and the
 * controller that handles new alerts.
 */
public final class NotificationCallbacks {
    public static RemoteViewRegistry.Callback remoteCallback;
    public static NotificationController alertHandler;

    private NotificationCallbacks() {
    }
}
