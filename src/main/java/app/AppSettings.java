package app;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.WeatherUiSettings;

import okhttp3.OkHttpClient;

/**
 * Static configuration of the UI helper pages (radar, maps, web cards): the context, the debug
 * switch, the pages' own preference file, an HTTP client and the app's settings. The application
 * fills it in onCreate; nothing here opens it.
 */
public final class AppSettings {
    public static Context context;
    public static boolean debug;
    public static OkHttpClient httpClient;
    public static WeatherUiSettings settings = new WeatherUiSettings();
    public static SharedPreferences preferences;

    private static long lastClickTime;

    private AppSettings() {
    }

    /**
     * True for a tap that follows the last accepted one within 500 ms; such taps are dropped.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
