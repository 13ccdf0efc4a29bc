/*
 * Reads and writes the app's settings as static calls through AppUtils, each keyed by a fixed
 * string with its own default, against the shared app field, which must be assigned before any
 * call. Layer helpers map an index from 0 to 6 to a layer id and a title string, and indexOfLayer
 * maps an id back to its index. Theme, temperature unit and radar type derive their defaults from
 * other settings, the locale or the SDK level.
 */
package app.common;

import android.content.Context;
import android.os.Build;

import androidx.activity.AppUtils;
import cn.thonor.ctshttqyg.R;

import com.tencent.shadow.core.runtime.ShadowApplication;

import java.util.Locale;

public final class AppPreferences {
  /**
   * Ordered by layer index; indexOfLayer searches this array, and getLayerName follows the same
   * order.
   */
  public static final String[] LAYER_IDS = {"temp-layout", "wind-layout", "rain-layout", "snow-layout", "humidity-layout", "clouds-layout", "pressure-layout"};
  /**
   * Context used by every accessor; it is null until assigned, and getTemperatureUnit casts it to
   * Context.
   */
  public static ShadowApplication app;

  public static int getAlertPushType() {
    return AppUtils.getInt(app, "setting_alert_push_type", 0);
  }

  public static int getTheme() {
    return AppUtils.getInt(app, "setting_theme", 0);
  }

  public static float getCoastProb() {
    return AppUtils.getFloat(app, "setting_coast_prob", 15.0F);
  }

  public static int getCurrentCityId() {
    // Returns -1 until setCurrentCityId stores an id.
    return AppUtils.getInt(app, "current_city_id", -1);
  }

  public static String getDailyPushTime() {
    return AppUtils.getString(app, "setting_daily_push_time", "");
  }

  public static String getDateFormat() {
    // The pattern yyyy/MM/dd is returned until setDateFormat stores another.
    return AppUtils.getString(app, "setting_date_format", "yyyy/MM/dd");
  }

  public static float getFontScale() {
    return AppUtils.getFloat(app, "setting_font_scale", -1.0F);
  }

  public static String getGoLayer() {
    return AppUtils.getString(app, "go_layer", "temp-layout");
  }

  /**
   * Index 4 and any value outside 0 to 6 fall through to humidity, so getLayerName(4) and
   * getLayerName(9) both return "humidity-layout"; for 4 this matches LAYER_IDS[4].
   */
  public static String getLayerName(int i) {
    if (i == 0) {
      return "temp-layout";
    }
    if (i == 1) {
      return "wind-layout";
    }
    if (i == 2) {
      return "rain-layout";
    }
    if (i == 3) {
      return "snow-layout";
    }
    if (i != 5) {
      return i != 6 ? "humidity-layout" : "pressure-layout";
    }
    return "clouds-layout";
  }

  /**
   * Uses the same branch order as getLayerName, so index 4 and out-of-range indexes give the
   * humidity title.
   */
  public static int getLayerTitleRes(int i) {
    if (i == 0) {
      return R.string.Accu_Temperature;
    }
    if (i == 1) {
      return R.string.Wech_wind;
    }
    if (i == 2) {
      return R.string.Accu_Rain;
    }
    if (i == 3) {
      return R.string.Accu_Snow;
    }
    if (i != 5) {
      return i != 6 ? R.string.co_humidity : R.string.Accu_Pressure;
    }
    return R.string.Accu_CloudCover;
  }

  public static int getLocationCityId() {
    return AppUtils.getInt(app, "location_city_id", -1);
  }

  public static String getMsnLayer() {
    return AppUtils.getString(app, "msn_layer", "wind");
  }

  public static int getNotifyCityId() {
    return AppUtils.getInt(app, "setting_notify_city_id", -1);
  }

  public static int getPressureUnit() {
    return AppUtils.getInt(app, "setting_pressure_unit", 0);
  }

  public static int getRadarType() {
    // Devices at API 23 or lower default to type 0 and newer ones to type 1; a saved value wins
    // either way.
    if (Build.VERSION.SDK_INT <= 23) {
      return AppUtils.getInt(app, "radar_type", 0);
    }
    return AppUtils.getInt(app, "radar_type", 1);
  }

  public static int getRainfallUnit() {
    return AppUtils.getInt(app, "setting_rainfall_unit", 0);
  }

  public static int getTemperaturePush() {
    return AppUtils.getInt(app, "setting_temperature_push", 0);
  }

  public static int getTemperatureUnit() {
    // The default depends on the locale: country "us" gives 1, and any other country, or a failure
    // while reading the configuration, gives 0. A stored setting overrides that default.
    int defaultUnit;
    try {
      ShadowApplication application = app;
      Locale locale = ((Context) application).getResources().getConfiguration().locale;
      String language = locale.getLanguage().toLowerCase();
      String country = locale.getCountry().toLowerCase();
      // US locales default to the second temperature unit
      defaultUnit = "us".equals(country) ? 1 : 0;
    } catch (Exception e) {
      e.printStackTrace();
      defaultUnit = 0;
    }
    return AppUtils.getInt(app, "setting_temperature_unit", defaultUnit);
  }

  public static boolean is24HourFormat() {
    // Defaults to 24-hour time when the key has never been written.
    return AppUtils.getBoolean(app, "SETTING_TIME_FORMAT_24", true);
  }

  public static int getVisibilityUnit() {
    return AppUtils.getInt(app, "setting_visibility_unit", 0);
  }

  public static int getWindUnit() {
    return AppUtils.getInt(app, "setting_wind_unit", 0);
  }

  public static boolean isBringCoast() {
    return AppUtils.getBoolean(app, "setting_bring_coast", true);
  }

  public static boolean isBringSunscreen() {
    return AppUtils.getBoolean(app, "setting_bring_sunscreen", true);
  }

  public static boolean isBringUmbrella() {
    return AppUtils.getBoolean(app, "setting_bring_umbrella", true);
  }

  public static boolean isLightTheme() {
    // Theme 1 forces light and theme 2 forces dark; any other value, including the default 0,
    // defers to the stored is_light flag, which defaults to true. getTheme may be read twice.
    if (getTheme() == 1) {
      return true;
    }
    if (getTheme() == 2) {
      return false;
    }
    return AppUtils.getBoolean(app, "is_light", true);
  }

  public static boolean isDarkTheme() {
    // Always the opposite of isLightTheme, so it follows the same rules for theme 1, theme 2 and
    // is_light.
    return !isLightTheme();
  }

  public static boolean isExistCities() {
    return AppUtils.getBoolean(app, "is_exist_cities", false);
  }

  /** True when the first city of the list is the located one (a located city always heads it). */
  public static boolean isFirstCityDefault() {
    // A stored location city id other than -1 counts as present; -1 is also the unset default.
    return getLocationCityId() != -1;
  }

  public static boolean isFirstOpen() {
    return AppUtils.getBoolean(app, "first_open_app", true);
  }

  /**
   * Whether taps from widgets and notifications close every screen but the main one.
   */
  public static boolean isSingleTaskMode() {
    return AppUtils.getBoolean(app, "setting_single_task_mode", false);
  }

  public static boolean isNotifyEnabled() {
    // Notifications count as enabled until setNotifyEnabled(false) is written.
    return AppUtils.getBoolean(app, "setting_notify_switch", true);
  }

  public static boolean isWeatherPro() {
    return AppUtils.getBoolean(app, "weather_pro_v", false);
  }

  public static boolean isVip() {
    return AppUtils.getBoolean(app, "app_vip", false);
  }

  /**
   * For a user without pro (the ad card calls it): saves the unpaid state, the pro flag off, as the
   * application writes it at start. It never turns pro on.
   */
  public static void handleNonPro() {
    AppUtils.putBoolean(app, "weather_pro_v", false);
  }

  public static int indexOfLayer(String str) {
    // Linear scan of LAYER_IDS; an unknown or null id returns 0, the temperature layer, rather
    // than -1.
    int i = 0;
    while (true) {
      String[] strArr = LAYER_IDS;
      // The bound is fixed at 7, the length of LAYER_IDS.
      if (i >= 7) {
        return 0;
      }
      if (strArr[i].equals(str)) {
        return i;
      }
      i++;
    }
  }

  public static void setAlertPushType(int i) {
    AppUtils.putInt(app, "setting_alert_push_type", i);
  }

  public static void setCoastProb(float f) {
    AppUtils.putFloat(app, "setting_coast_prob", f);
  }

  public static void setCurrentCityId(int i) {
    AppUtils.putInt(app, "current_city_id", i);
  }

  public static void setDailyPushTime(String str) {
    AppUtils.putString(app, "setting_daily_push_time", str);
  }

  public static void setDateFormat(String str) {
    AppUtils.putString(app, "setting_date_format", str);
  }

  public static void setExistCities(boolean z) {
    AppUtils.putBoolean(app, "is_exist_cities", z);
  }

  public static void setLastLocationPosition(int i) {
    AppUtils.putInt(app, "last_location_position", i);
  }

  public static void setNotifyCityId(int i) {
    AppUtils.putInt(app, "setting_notify_city_id", i);
  }

  public static void setPressureUnit(int i) {
    AppUtils.putInt(app, "setting_pressure_unit", i);
  }

  public static void setTemperatureUnit(int i) {
    AppUtils.putInt(app, "setting_temperature_unit", i);
  }

  public static void set24HourFormat(boolean z) {
    AppUtils.putBoolean(app, "SETTING_TIME_FORMAT_24", z);
  }

  public static void setWindUnit(int i) {
    AppUtils.putInt(app, "setting_wind_unit", i);
  }

  public static void setNotifyEnabled(boolean z) {
    AppUtils.putBoolean(app, "setting_notify_switch", z);
  }
}
