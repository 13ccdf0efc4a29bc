/*
 * Converts WeatherBit daily and hourly forecast answers into DailyForecast and HourlyWeather
 * lists. Each parse method walks the data array and maps the WeatherBit code to the app's
 * condition through condition. It collects the extra readings as keyed DataPoints, which add
 * builds through OpenWeatherParser. Times go from seconds to milliseconds, and wind speeds from
 * m/s to km/h text. The two methods share no state and can be called in any order.
 */
package parser;

import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;
import weather.parser.OpenWeatherParser;
import weather.parser.WeatherCodes;

/**
 * Turns WeatherBit daily and hourly answers (their data arrays) into the app's models. WeatherBit
 * times are epoch seconds, speeds m/s, temperatures °C. A failing item is logged and dropped;
 * missing input gives null.
 */
public final class WeatherParser {
    private WeatherParser() {
    }

    /** WeatherBit codes follow the OpenWeather groups (2xx thunder, 3xx drizzle, 5xx rain, 6xx snow, 7xx haze, 800 clear, 80x clouds, 900 unknown precipitation). */
    private static int condition(int code) {
        // Code 900 is fixed to condition 6; every other code goes to WeatherCodes.conditionOf.
        return code == 900 ? 6 : WeatherCodes.conditionOf(code);
    }

    private static void add(ArrayList<DataPoint> points, int key, Object value) {
        points.add(OpenWeatherParser.createItem(key, value));
    }

    public static ArrayList<DailyForecast> parseDaily(_JsonDaily json, int cityId, long time, TimeZone tz, String lang) {
        // A null or empty answer gives null, but an answer whose every item fails gives an empty
        // list, so callers must handle both.
        if (json == null || json.data == null || json.data.isEmpty()) {
            return null;
        }
        ArrayList<DailyForecast> out = new ArrayList<>();
        for (_JsonDaily._data day : json.data) {
            // Each day is parsed on its own: a RuntimeException, such as one from a null weather
            // block, drops only that day.
            try {
                int cond = condition(day.weather.code);
                ArrayList<DataPoint> points = new ArrayList<>();
                add(points, 51, day.app_max_temp);
                add(points, 53, day.app_min_temp);
                add(points, 72, day.pres);
                add(points, 21, day.rh);
                add(points, 12, day.dewpt);
                // m/s times 3.6 is km/h, written with two decimals in US format so the separator
                // is always a dot: 5 m/s becomes "18.00".
                add(points, 13, String.format(Locale.US, "%.2f", day.wind_spd * 3.6));
                add(points, 17, String.format(Locale.US, "%.2f", day.wind_gust_spd * 3.6));
                add(points, 14, OpenWeatherParser.normalizeDegrees(day.wind_dir));
                add(points, 15, OpenWeatherParser.windDirectionName(day.wind_dir));
                add(points, 16, OpenWeatherParser.windDirectionCode(day.wind_dir));
                add(points, 32, day.uv);
                add(points, 24, day.clouds);
                add(points, 22, day.vis);
                add(points, 25, day.precip);
                add(points, 29, day.snow);
                // The cast truncates pop, so 45.7 is stored as 45, while the constructor below
                // gets the unrounded value.
                add(points, 26, (int) day.pop);
                // Epoch seconds times 1000 give milliseconds. Day length in hours is (sunset −
                // sunrise) / 3600, so 43200 s gives 12.0. The condition goes in twice, plain and
                // plus 20, the offset parseHourly uses for night.
                DailyForecast f = new DailyForecast(cityId, day.ts * 1000L, time, day.sunrise_ts * 1000L, day.sunset_ts * 1000L,
                        (day.sunset_ts - day.sunrise_ts) / 3600.0, day.moonrise_ts * 1000L, day.moonset_ts * 1000L,
                        day.min_temp, day.max_temp, false, cond, WeatherCodes.toIconKey(cond), cond + 20, WeatherCodes.toIconKey(cond + 20),
                        day.weather.description, null, day.weather.description, null, day.pop, day.pop, null, points, null);
                f.cityId = String.valueOf(cityId);
                out.add(f);
            } catch (RuntimeException e) {
                Log.e("WeatherParser", "parseDaily", e);
            }
        }
        return out;
    }

    public static ArrayList<HourlyWeather> parseHourly(_JsonHourly json, int cityId, long time, TimeZone tz, String lang) {
        if (json == null || json.data == null || json.data.isEmpty()) {
            return null;
        }
        ArrayList<HourlyWeather> out = new ArrayList<>();
        for (_JsonHourly._data hour : json.data) {
            try {
                // Only "n" marks night; any other pod, null included, counts as day.
                boolean isDay = !"n".equals(hour.pod);
                // Night hours get the condition plus 20, the same variant parseDaily passes as its
                // second condition.
                int cond = condition(hour.weather.code) + (isDay ? 0 : 20);
                ArrayList<DataPoint> points = new ArrayList<>();
                add(points, 10, hour.app_temp);
                add(points, 72, hour.pres);
                add(points, 21, hour.rh);
                add(points, 12, hour.dewpt);
                add(points, 13, String.format(Locale.US, "%.2f", hour.wind_spd * 3.6));
                add(points, 17, String.format(Locale.US, "%.2f", hour.wind_gust_spd * 3.6));
                add(points, 14, OpenWeatherParser.normalizeDegrees(hour.wind_dir));
                add(points, 15, OpenWeatherParser.windDirectionName(hour.wind_dir));
                add(points, 16, OpenWeatherParser.windDirectionCode(hour.wind_dir));
                add(points, 32, hour.uv);
                add(points, 22, hour.vis);
                add(points, 24, hour.clouds);
                add(points, 26, (int) hour.pop);
                HourlyWeather h = new HourlyWeather(cityId, hour.ts * 1000L, time, cond, WeatherCodes.toIconKey(cond),
                        hour.weather.description, isDay, hour.temp, hour.app_temp, hour.pop, points);
                h.cityId = cityId;
                out.add(h);
            } catch (RuntimeException e) {
                // A failing hour is logged and skipped, and the remaining hours are still
                // returned.
                Log.e("WeatherParser", "parseHourly", e);
            }
        }
        return out;
    }
}
