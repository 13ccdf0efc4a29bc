package h4;

/**
 * The app's reaction to a new weather alert of the notification city (an overlay dialog when the
 * app is in the background).
 */
public interface AlertCallback {
    void onAlert();
}
