package dispatch;

import android.content.Context;

import app.common.AppPreferences;

import core.CityWeatherInfo;
import core.WeatherConfig;

import widget.CacheCleaner;

/**
 * Puts a theme that is on the device onto the home-screen widgets: it is stored and every widget
 * is drawn again.
 */
public final class WidgetUpdateDispatcher {
    private static final String PREFS_NAME = "_WidgetTheme";

    private WidgetUpdateDispatcher() {
    }

    public static void dispatch(CityWeatherInfo theme) {
        if (theme == null || theme.downloadStatus == null || theme.downloadStatus.state != 0) {
            return;
        }
        Context context = WeatherConfig.context != null ? WeatherConfig.context : AppPreferences.app;
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("theme", theme.theme).apply();
        }
        CacheCleaner.clean();
    }
}
