package h4;

/**
 * Told by the alert notifier after it posted an alert notification.
 */
public interface DataCallback {
    void onAlertNotified();
}
