/*
 * Maps AccuWeather forecast, index and satellite beans into the app's daily, hourly, life-index
 * and cloud-map models. Each public parse method converts epoch seconds to milliseconds. Icons go
 * through conditionOfIcon and then WeatherCodes.toIconKey, and secondary readings are packed into
 * DataPoint lists under the detail keys that WeatherCodes names. The helpers v, add and
 * halfDayDetails are shared by the daily path, and the hourly path uses v and add. The file time
 * argument is passed unchanged into every model built.
 */
package weather.parser;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.tree.CityInfo;
import app.tree.CityManager;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._Json10DayWeatherBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCloudMapBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonHourWeatherBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndicesBean;
import model.CloudMapResult;
import model.DailyForecast;
import model.DataPoint;
import model.HealthIndex;
import model.HourlyWeather;

/**
 * Turns AccuWeather beans into the app's models. AccuWeather times are epoch seconds, speeds
 * km/h, temperatures °C. A failing item is logged and dropped; missing input gives null.
 */
public final class AccuResultParser {
    private AccuResultParser() {
    }

    /** The condition (see WeatherCodes) of an AccuWeather icon number (1..44). */
    public static int conditionOfIcon(int icon) {
        // The result is a day condition; callers add 20 for night themselves. Example: icon 4
        // gives 1, icon 7 gives 2, icon 18 gives 6.
        switch (icon) {
            case 1: case 2: case 30: case 31: case 33: case 34:
                return 0;
            case 3: case 4: case 5: case 6: case 35: case 36: case 37: case 38:
                // The nested test splits this group: 5 and 37 give 3, 6 and 38 give 2, and 3, 4,
                // 35 and 36 give 1.
                return icon == 5 || icon == 37 ? 3 : icon == 6 || icon == 38 ? 2 : 1;
            case 7: case 8:
                return 2;
            case 11:
                return 15;
            case 12: case 13: case 14: case 39: case 40:
                return 8;
            case 15: case 16: case 17: case 41: case 42:
                return 9;
            case 18:
                return 6;
            case 19: case 20: case 21: case 43:
                return 10;
            case 22: case 23: case 44:
                return 11;
            case 24:
                return 14;
            case 25: case 26: case 29:
                return 13;
            case 32:
                return 2;
            // Icons 9, 10, 27 and 28, and anything outside 1..44, fall here and read as condition
            // 0, the same as a clear icon.
            default:
                return 0;
        }
    }

    public static CityInfo parseCity(_JsonCityBean bean) {
        return CityManager.toCityInfo(bean);
    }

    /**
     * Every detail point is built through OpenWeatherParser.createItem, the same factory
     * WwoResultParser uses.
     */
    private static void add(ArrayList<DataPoint> points, int key, Object value) {
        points.add(OpenWeatherParser.createItem(key, value));
    }

    /**
     * A missing value object reads as 0, so an absent reading and a real 0 look the same in the
     * models.
     */
    private static double v(_Json10DayWeatherBean._Value value) {
        return value == null ? 0 : value.Value;
    }

    /**
     * The half must not be null. A missing Day or Night throws here, and parseDaily's catch drops
     * the whole day. Speeds are formatted as text with two decimals in Locale.US so the separator
     * is a dot, e.g. 7.5 becomes "7.50". Keys 14 to 16 are all derived from the same degrees, and
     * only when a direction exists.
     */
    private static ArrayList<DataPoint> halfDayDetails(_Json10DayWeatherBean._HalfDay half) {
        ArrayList<DataPoint> points = new ArrayList<>();
        if (half.Wind != null) {
            add(points, 13, String.format(Locale.US, "%.2f", v(half.Wind.Speed)));
            if (half.Wind.Direction != null) {
                add(points, 14, OpenWeatherParser.normalizeDegrees(half.Wind.Direction.Degrees));
                add(points, 15, OpenWeatherParser.windDirectionName(half.Wind.Direction.Degrees));
                add(points, 16, OpenWeatherParser.windDirectionCode(half.Wind.Direction.Degrees));
            }
        }
        if (half.WindGust != null) {
            add(points, 17, String.format(Locale.US, "%.2f", v(half.WindGust.Speed)));
        }
        // These six keys are always added, missing amounts as 0. The probability is cast to int,
        // dropping any fraction.
        add(points, 24, half.CloudCover);
        add(points, 25, v(half.TotalLiquid));
        add(points, 26, (int) half.PrecipitationProbability);
        add(points, 27, v(half.Rain));
        add(points, 29, v(half.Snow));
        add(points, 30, v(half.Ice));
        return points;
    }

    /** Days of a daily forecast, stamped with the city id and the file time. */
    public static ArrayList<DailyForecast> parseDaily(_Json10DayWeatherBean json, int cityId, long time) {
        // Null only for absent or empty input. When items fail, the list is shorter, and possibly
        // empty, but still not null.
        if (json == null || json.DailyForecasts == null || json.DailyForecasts.isEmpty()) {
            return null;
        }
        String headline = json.Headline != null ? json.Headline.Text : null;
        ArrayList<DailyForecast> out = new ArrayList<>();
        for (_Json10DayWeatherBean._DailyForecast day : json.DailyForecasts) {
            try {
                // Seconds times 1000 give milliseconds. A missing Sun or Moon leaves both of its
                // times at 0, which BaseSunMoonView treats as no moon passage and a sun passage of
                // 0 or 1.
                long t = day.EpochDate * 1000L;
                long rise = day.Sun != null ? day.Sun.EpochRise * 1000L : 0;
                long set = day.Sun != null ? day.Sun.EpochSet * 1000L : 0;
                long moonRise = day.Moon != null ? day.Moon.EpochRise * 1000L : 0;
                long moonSet = day.Moon != null ? day.Moon.EpochSet * 1000L : 0;
                int dayCode = conditionOfIcon(day.Day.Icon);
                // Night codes are the condition plus 20. Example: night icon 7 gives 2 + 20 = 22,
                // and toIconKey(22) uses 22 % 20 = 2, so it returns icon key 5.
                int nightCode = conditionOfIcon(day.Night.Icon) + 20;
                ArrayList<DataPoint> dayPoints = halfDayDetails(day.Day);
                if (day.RealFeelTemperature != null) {
                    add(dayPoints, 51, v(day.RealFeelTemperature.Maximum));
                    add(dayPoints, 53, v(day.RealFeelTemperature.Minimum));
                }
                // The day length in hours is (set - rise) / 3600000.0, e.g. 06:00 to 18:30 gives
                // 12.5, and 0 when the Sun block is missing. Day points also carry the real-feel
                // maximum and minimum (keys 51, 53), while night points hold only the half-day
                // details.
                DailyForecast f = new DailyForecast(cityId, t, time, rise, set, (set - rise) / 3600000.0,
                        moonRise, moonSet, v(day.Temperature.Minimum), v(day.Temperature.Maximum), false,
                        dayCode, WeatherCodes.toIconKey(dayCode), nightCode, WeatherCodes.toIconKey(nightCode),
                        day.Day.IconPhrase, day.Day.LongPhrase, day.Night.IconPhrase, day.Night.LongPhrase,
                        day.Day.PrecipitationProbability, day.Night.PrecipitationProbability, headline,
                        dayPoints, halfDayDetails(day.Night));
                // The model's cityId field is set separately as the text of the same id that the
                // constructor received as an int.
                f.cityId = String.valueOf(cityId);
                out.add(f);
            } catch (RuntimeException e) {
                Log.e("AccuResultParser", "parseDaily", e);
            }
        }
        return out;
    }

    /** Hours of an hourly forecast, stamped with the city id and the file time. */
    public static ArrayList<HourlyWeather> parseHourly(ArrayList<_JsonHourWeatherBean> json, int cityId, long time, TimeZone tz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        ArrayList<HourlyWeather> out = new ArrayList<>();
        for (_JsonHourWeatherBean hour : json) {
            try {
                // The same icon mapping as the daily path, with 20 added when the hour is not in
                // daylight.
                int code = conditionOfIcon(hour.WeatherIcon) + (hour.IsDaylight ? 0 : 20);
                ArrayList<DataPoint> points = new ArrayList<>();
                add(points, 10, v(hour.RealFeelTemperature));
                add(points, 12, v(hour.DewPoint));
                add(points, 21, hour.RelativeHumidity);
                if (hour.Wind != null) {
                    add(points, 13, String.format(Locale.US, "%.2f", v(hour.Wind.Speed)));
                    if (hour.Wind.Direction != null) {
                        add(points, 14, OpenWeatherParser.normalizeDegrees(hour.Wind.Direction.Degrees));
                        add(points, 15, OpenWeatherParser.windDirectionName(hour.Wind.Direction.Degrees));
                        add(points, 16, OpenWeatherParser.windDirectionCode(hour.Wind.Direction.Degrees));
                    }
                }
                if (hour.WindGust != null) {
                    add(points, 17, String.format(Locale.US, "%.2f", v(hour.WindGust.Speed)));
                }
                add(points, 22, v(hour.Visibility));
                add(points, 24, hour.CloudCover);
                add(points, 25, v(hour.TotalLiquid));
                add(points, 26, (int) hour.PrecipitationProbability);
                add(points, 32, hour.UVIndex);
                // Temperature and real-feel go into the constructor; real-feel is also kept as
                // detail key 10. The epoch seconds are converted to milliseconds as in parseDaily.
                HourlyWeather h = new HourlyWeather(cityId, hour.EpochDateTime * 1000L, time, code, WeatherCodes.toIconKey(code),
                        hour.IconPhrase, hour.IsDaylight, v(hour.Temperature), v(hour.RealFeelTemperature),
                        hour.PrecipitationProbability, points);
                h.cityId = cityId;
                out.add(h);
            } catch (RuntimeException e) {
                Log.e("AccuResultParser", "parseHourly", e);
            }
        }
        return out;
    }

    /** Life indices, one per index and day, stamped with the day and the file time. */
    public static ArrayList<HealthIndex> parseLifeIndex(ArrayList<_JsonIndicesBean> json, int cityId, long time) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        ArrayList<HealthIndex> out = new ArrayList<>();
        for (_JsonIndicesBean index : json) {
            // Null entries are skipped silently. This loop has no catch, so any other failure ends
            // the whole parse.
            if (index == null) {
                continue;
            }
            // The index text falls back to its category when missing. The day is the index's own
            // epoch time in milliseconds, and the last argument is always 0.
            out.add(new HealthIndex(index.ID, index.EpochDateTime * 1000L, time, index.Name, index.Category,
                    index.Text != null ? index.Text : index.Category, 0));
        }
        return out;
    }

    /** The satellite pictures; valid until 30 minutes after the newest one. */
    public static CloudMapResult parseCloudMap(_JsonCloudMapBean json, int cityId, long time) {
        if (json == null || json.Satellite == null || json.Satellite.Images == null || json.Satellite.Images.isEmpty()) {
            return null;
        }
        // One formatter serves the whole loop. The XXX pattern accepts offsets such as +02:00 as
        // well as Z.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        ArrayList<CloudMapResult.Image> images = new ArrayList<>();
        long newest = 0;
        for (_JsonCloudMapBean._Image image : json.Satellite.Images) {
            // A date that fails to parse leaves t at 0. The image is still added with time 0 but
            // cannot raise newest.
            long t = 0;
            try {
                Date d = iso.parse(image.Date);
                t = d != null ? d.getTime() : 0;
            } catch (Exception e) {
                Log.w("AccuResultParser", "cloud map date " + image.Date);
            }
            newest = Math.max(newest, t);
            images.add(new CloudMapResult.Image(t, image.Url));
        }
        // Valid until newest + 1800000 ms, i.e. 30 minutes, so a newest image at 12:00 expires at
        // 12:30. If no date parsed, newest is 0 and the expiry is 30 minutes after the epoch.
        return new CloudMapResult(cityId, time, newest + 1800000L, images);
    }
}
