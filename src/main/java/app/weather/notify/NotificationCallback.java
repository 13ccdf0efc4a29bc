package app.weather.notify;

/**
 * What the notification workers and notifiers reach the app's notification module through; the
 * module registers one in WeatherNotificationContext.callback when it is created.
 */
public interface NotificationCallback {
}
