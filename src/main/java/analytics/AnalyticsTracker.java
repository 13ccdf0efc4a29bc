package analytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App events: the listeners that follow the city list, and the usage events reported to
 * statistics.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    /**
     * Walked from many places while screens come and go, so it may change during a walk.
     */
    public static final List<RefreshListener> listeners = new CopyOnWriteArrayList<>();

    private AnalyticsTracker() {
    }

    /**
     * The launch screen has handed on to the next screen.
     */
    public static void onLaunchDone() {
        Log.d(TAG, "launch done");
    }

    /**
     * The city list changed (added, ordered): every listener shows it again, with no city to
     * select.
     */
    public static void notifyListeners() {
        for (RefreshListener listener : listeners) {
            listener.onCityChanged(-1);
        }
    }

    public static void onLocated() {
        Log.d(TAG, "located");
    }

    public static void notifyLocationChanged() {
        Log.d(TAG, "location changed");
    }

    public static void onNotifyCityChanged() {
        Log.d(TAG, "notification city changed");
    }

    public static void onCityListChanged() {
        Log.d(TAG, "city list changed");
    }

    /**
     * Starts a tracked step; the next track call reports it.
     */
    public static void prepare() {
        Log.d(TAG, "prepare");
    }

    public static void track(int event) {
        Log.d(TAG, "track: " + event);
    }

    /**
     * A settings screen is being left; setting names the screen (-1 for the always-ready screen).
     */
    public static void notifySettingChanged(int setting) {
        Log.d(TAG, "setting changed: " + setting);
    }

    /**
     * A setting was changed in the setting window; settingType is its SETTING_TYPE number.
     */
    public static void trackSettingChange(int settingType) {
        Log.d(TAG, "setting window change: " + settingType);
    }

    /**
     * A settings event with its number (10: time format switched, 12: settings closed from the
     * setting window).
     */
    public static void logEvent(int event) {
        Log.d(TAG, "settings event: " + event);
    }
}
