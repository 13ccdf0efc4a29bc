package helpers;

import android.content.Context;
import android.text.TextUtils;

import app.common.AppPreferences;
import app.weather.notify.WeatherNotificationManager;

import g4.FeatureFlags;

/**
 * Carries the notification settings of the settings screen over to the notification module and
 * reschedules its work.
 */
public final class ParamsRelationHelper {

    private ParamsRelationHelper() {
    }

    private static Context context() {
        return AppPreferences.app;
    }

    /**
     * Turning the temperature-change reminder off drops its range; turning it on is done by
     * storing a range. The work is rescheduled (or cancelled) either way.
     */
    public static void setTempPushEnabled(boolean enabled) {
        if (!enabled) {
            FeatureFlags.getPreferences().edit()
                    .remove(FeatureFlags.KEY_TEMP_RANGE_MAX)
                    .remove(FeatureFlags.KEY_TEMP_RANGE_MIN)
                    .commit();
        }
        WeatherNotificationManager.scheduleTemperatureChange(context());
    }

    /**
     * Stores the daily push time (HH:mm, empty for off) and schedules the daily push for it.
     */
    public static void scheduleDailyPush(String hhmm) {
        if (TextUtils.isEmpty(hhmm)) {
            FeatureFlags.getPreferences().edit().remove(FeatureFlags.KEY_DAILY_PUSH_TIME).commit();
        } else {
            FeatureFlags.getPreferences().edit().putString(FeatureFlags.KEY_DAILY_PUSH_TIME, hhmm).commit();
        }
        WeatherNotificationManager.scheduleDailyWeather(context());
    }
}
