package g4;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppPreferences;
import app.weather.notify.WeatherNotificationContext;

/**
 * Switches and values of the notification module, kept in its own preference file: the daily
 * push time (key_data_daily_weather_push_hh_mm), the temperature-change range
 * (key_data_temp_range_max/min; both set means the reminder is on) and the last alert pushed. The
 * ongoing notification follows the app's notification switch.
 */
public final class FeatureFlags {
    public static final String PREFS_NAME = "_NotificationModuleSettings";
    public static final String KEY_DAILY_PUSH_TIME = "key_data_daily_weather_push_hh_mm";
    public static final String KEY_TEMP_RANGE_MAX = "key_data_temp_range_max";
    public static final String KEY_TEMP_RANGE_MIN = "key_data_temp_range_min";

    private FeatureFlags() {
    }

    public static SharedPreferences getPreferences() {
        Context context = WeatherNotificationContext.appContext != null ? WeatherNotificationContext.appContext : AppPreferences.app;
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isMainNotificationEnabled() {
        return AppPreferences.isNotifyEnabled();
    }

    public static boolean isTemperatureChangeEnabled() {
        SharedPreferences preferences = getPreferences();
        return preferences.contains(KEY_TEMP_RANGE_MAX) && preferences.contains(KEY_TEMP_RANGE_MIN);
    }
}
