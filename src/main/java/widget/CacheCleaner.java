/*
 * Keeps, for each home-screen widget, the id of the city it was set to, stored under
 * "city_<widgetId>" in a private preferences file, and draws the widget from that city's stored
 * forecasts. buildViews fills a RemoteViews from resolveCity and sets the click intents, and
 * updateData pushes it through AppWidgetManager. The static helpers loop over the two registered
 * kinds in instances, asking AppWidgetManager for each kind's widget ids every time, so nothing
 * about the live widgets is cached here. The context comes from WeatherConfig.context, or from
 * AppPreferences.app when that is null.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;

import cn.thonor.ctshttqyg.R;

import core.WeatherConfig;

import forecast.ForecastLoader;

import model.DailyForecast;
import model.HourlyWeather;

/**
 * Draws one kind of home-screen widget (the auto-sized one or the 5x2 one) and keeps which city
 * each widget shows. Every kind is in instances; the static helpers act on all widgets of all
 * kinds.
 */
public final class CacheCleaner {
    public static final String TAG = "RemoteViews";
    public static final String ACTION_CHANGE_LOCATION = "fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_CHANGE_LOCATION";
    public static final String ACTION_REFRESH_DATA = "fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_REFRESH_DATA";
    private static final String PREFS_NAME = "_WidgetCities";
    private static final String SERVICE_CLASS = "fenvaro.lib.weather.remote_view.services.WeatherWidgetService";

    /**
     * A HashSet with no equals override, so iteration order is unspecified and each kind is held
     * by identity.
     */
    public static final Set<CacheCleaner> instances = new HashSet<>();

    static {
        // Style 2 is the only kind that gets the date-and-time line in buildViews.
        instances.add(new CacheCleaner("com.fenvaro.weather.base.ui.notification_widget.WeatherWidget", 1));
        instances.add(new CacheCleaner("com.fenvaro.weather.base.ui.notification_widget.WeatherWidget5x2", 2));
    }

    /**
     * The widget provider class this kind draws.
     */
    public final String providerClassName;
    /**
     * 1 auto-sized, 2 the 5x2 widget.
     */
    public final int style;

    public CacheCleaner(String providerClassName, int style) {
        this.providerClassName = providerClassName;
        this.style = style;
    }

    private static Context context() {
        return WeatherConfig.context != null ? WeatherConfig.context : AppPreferences.app;
    }

    private static SharedPreferences preferences() {
        return context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty array rather than null when there is no context, manager or id list, so the
     * loops in the static helpers need no null checks.
     */
    public int[] getWidgetIds() {
        Context context = context();
        if (context == null) {
            return new int[0];
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return new int[0];
        }
        // Widgets are matched by the provider's full class name under the app's own package.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context.getPackageName(), providerClassName));
        return ids != null ? ids : new int[0];
    }

    /**
     * Scans every kind's live ids and returns the first kind owning the id, or null if none does.
     */
    public static CacheCleaner findByWidgetId(int widgetId) {
        for (CacheCleaner cleaner : instances) {
            for (int id : cleaner.getWidgetIds()) {
                if (id == widgetId) {
                    return cleaner;
                }
            }
        }
        return null;
    }

    /**
     * The city the widget was set to, or -1 for the current city.
     */
    public static int getCityId(int widgetId) {
        // For example, widget 17 is stored under "city_17"; a widget never set reads as -1.
        return preferences().getInt("city_" + widgetId, -1);
    }

    public static void setCityId(int widgetId, int cityId) {
        preferences().edit().putInt("city_" + widgetId, cityId).apply();
    }

    /**
     * The city the widget shows: its own city while that still exists, else the current city,
     * else the first one.
     */
    public static CityEntry resolveCity(int widgetId) {
        // Fallback order: the widget's own city, then the current city, then the first city in the
        // list. A saved id whose city was removed falls through, because getCity then gives null.
        CityManager.ensureLoaded();
        CityEntry entry = CityManager.getCity(getCityId(widgetId));
        if (entry == null) {
            entry = CityManager.getCity(AppPreferences.getCurrentCityId());
        }
        // The count check keeps get(0) from running on an empty list; with no cities the result is
        // null.
        if (entry == null && CityManager.getCityCount() > 0) {
            entry = CityManager.getCities().get(0);
        }
        return entry;
    }

    public void onWidgetDeleted(int widgetId) {
        preferences().edit().remove("city_" + widgetId).apply();
    }

    /**
     * Draws the widget again from the city's stored weather; the second argument is unused.
     */
    public void updateData(int widgetId, Object unused) {
        Context context = context();
        if (context == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        // A full RemoteViews is built each time and replaces the widget's previous views.
        manager.updateAppWidget(widgetId, buildViews(context, widgetId));
    }

    public void updateAll() {
        for (int id : getWidgetIds()) {
            updateData(id, null);
        }
    }

    public RemoteViews buildViews(Context context, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wrv_widget_weather);
        views.setInt(R.id.wrv_widget_root, "setBackgroundColor", WeatherConfig.style.getBackgroundColor());
        CityEntry entry = resolveCity(widgetId);
        // With no city at all, placeholders are shown, but the refresh and location buttons are
        // still wired below.
        if (entry == null) {
            views.setTextViewText(R.id.wrv_widget_city, "");
            views.setTextViewText(R.id.wrv_widget_temp, "--");
            views.setTextViewText(R.id.wrv_widget_desc, context.getString(R.string.co_no_cities));
            views.setTextViewText(R.id.wrv_widget_hilo, "");
        } else {
            views.setTextViewText(R.id.wrv_widget_city, entry.cityData.cityName);
            List<HourlyWeather> hourly = ForecastLoader.filterHourly(entry.getHourlyData());
            // The current hour is the first item left after filterHourly. With none, the widget
            // shows "--" and the updating text.
            HourlyWeather now = hourly == null || hourly.isEmpty() ? null : hourly.get(0);
            if (now != null) {
                views.setTextViewText(R.id.wrv_widget_temp, formatTemperature(now.temperature));
                views.setTextViewText(R.id.wrv_widget_desc, now.description);
                // iconResId is preferred and iconRes is the fallback; 0 means no icon, so the icon
                // view keeps the layout's default.
                int icon = now.iconResId != 0 ? now.iconResId : now.iconRes;
                if (icon != 0) {
                    views.setImageViewResource(R.id.wrv_widget_icon, icon);
                }
            } else {
                views.setTextViewText(R.id.wrv_widget_temp, "--");
                views.setTextViewText(R.id.wrv_widget_desc, context.getString(R.string.Wech_updatingData));
            }
            List<DailyForecast> daily = ForecastLoader.filterDaily(entry.getDailyData());
            DailyForecast today = daily == null || daily.isEmpty() ? null : daily.get(0);
            // For example, a max of 24.3 and a min of 15.0 give "24° / 15°" in Celsius.
            views.setTextViewText(R.id.wrv_widget_hilo, today == null ? ""
                    : formatTemperature(today.maxTemp) + " / " + formatTemperature(today.minTemp));
            if (style == 2) {
                // The time is formatted in the city's own time zone, not the device's, after the
                // user's date format, such as "<dateFormat> HH:mm".
                String pattern = AppPreferences.is24HourFormat() ? "HH:mm" : "h:mm a";
                SimpleDateFormat format = new SimpleDateFormat(AppPreferences.getDateFormat() + " " + pattern, Locale.getDefault());
                format.setTimeZone(entry.cityData.timeZone);
                views.setTextViewText(R.id.wrv_widget_time, format.format(new Date()));
            }
            if (WeatherConfig.callback != null) {
                Intent[] intents = WeatherConfig.callback.getWidgetClickIntents(entry.cityData.id);
                if (intents != null && intents.length > 0) {
                    // The request code 300000 + widgetId, for example 300005 for widget 5, keeps
                    // each widget's PendingIntent separate. Otherwise FLAG_UPDATE_CURRENT could
                    // make widgets share or overwrite one another's intents.
                    views.setOnClickPendingIntent(R.id.wrv_widget_root,
                            PendingIntent.getActivities(context, 300000 + widgetId, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
            }
        }
        views.setOnClickPendingIntent(R.id.wrv_widget_refresh, serviceIntent(context, ACTION_REFRESH_DATA, widgetId, 1));
        views.setOnClickPendingIntent(R.id.wrv_widget_location, serviceIntent(context, ACTION_CHANGE_LOCATION, widgetId, 2));
        return views;
    }

    private static PendingIntent serviceIntent(Context context, String action, int widgetId, int kind) {
        Intent intent = new Intent(action);
        intent.setClassName(context.getPackageName(), SERVICE_CLASS);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // For example, widget 5 gives 400021 for refresh (kind 1) and 400022 for location (kind
        // 2). The step of 4 keeps the codes of different widgets from overlapping.
        int requestCode = 400000 + widgetId * 4 + kind;
        // From API 26 the service is started through getForegroundService, because background
        // service starts are restricted there; older versions use getService.
        if (Build.VERSION.SDK_INT >= 26) {
            return PendingIntent.getForegroundService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static String formatTemperature(double celsius) {
        // Unit 0 rounds the Celsius value; any other unit converts to Fahrenheit first. For
        // example, 20.4 °C gives 68.72 and shows as "69°".
        long value = AppPreferences.getTemperatureUnit() == 0 ? Math.round(celsius) : Math.round(celsius * 9.0 / 5.0 + 32.0);
        return value + "°";
    }

    /**
     * Forgets the cities of widgets that no longer exist, then draws every widget.
     */
    public static void cleanUp() {
        SharedPreferences preferences = preferences();
        // Live ids are collected across all kinds before anything is deleted, so a key kept alive
        // by any kind survives.
        Set<String> alive = new HashSet<>();
        for (CacheCleaner cleaner : instances) {
            for (int id : cleaner.getWidgetIds()) {
                alive.add("city_" + id);
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        // The key set is copied before the loop. Every key not built from a live widget id is
        // removed, including any key in the file that does not start with "city_".
        for (String key : new ArrayList<>(preferences.getAll().keySet())) {
            if (!alive.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
        // Redraws after the stale entries are gone.
        clean();
    }

    public static void onOptionsChanged(int widgetId) {
        CacheCleaner cleaner = findByWidgetId(widgetId);
        if (cleaner != null) {
            cleaner.updateData(widgetId, null);
        }
    }

    /**
     * Draws every widget again (after a change of the settings).
     */
    public static void clean() {
        for (CacheCleaner cleaner : instances) {
            cleaner.updateAll();
        }
    }

    /**
     * Draws again the widgets that show the city; with all, also the ones that follow the current
     * city.
     */
    public static void clean(int cityId, boolean all) {
        for (CacheCleaner cleaner : instances) {
            for (int id : cleaner.getWidgetIds()) {
                int own = getCityId(id);
                // -1 marks a widget that follows the current city. A widget whose saved city was
                // deleted keeps that old id, so it matches neither test and is redrawn only by
                // clean().
                if (own == cityId || (all && own == -1)) {
                    cleaner.updateData(id, null);
                }
            }
        }
        Log.d(TAG, "clean: city=" + cityId);
    }

    /**
     * Draws every widget again (after the list of cities changed).
     */
    public static void clear() {
        // Same as clean(): every widget of every kind is drawn again.
        clean();
    }
}
