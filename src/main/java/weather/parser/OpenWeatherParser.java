/*
 * Turns OpenWeather-style JSON beans (daily list, hourly list and one-call) into DailyForecast and
 * HourlyWeather models. Each model carries DataPoint entries keyed by numbers whose name and unit
 * come from WeatherCodes. The list methods call the per-item parsers, log and drop any item that
 * throws, and return null for absent input. parseOneCall first flags each hourly bean as day or
 * night, and parseOneCallHourlyItem reads that flag, so one-call hours should go through
 * parseOneCall. Wind speeds are scaled by 3.6, and direction names are read from resources on
 * WeatherDataModule.shadowApp.
 */
package weather.parser;

import android.content.Context;
import android.util.Log;

import cn.thonor.ctshttqyg.R;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.tree.WeatherDataModule;
import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;
import q0.c_2;

public final class OpenWeatherParser {

    /**
     * The value is turned into text by concatenation, so a null becomes "null" and a double prints
     * in Java's default form, such as "12.5". The key alone selects the name and unit.
     */
    public static DataPoint createItem(int key, Object value) {
        return new DataPoint(key, WeatherCodes.getPointName(key), WeatherCodes.getPointUnit(key), value + "");
    }

    /**
     * WeatherDataModule.shadowApp must be set before the first call. The tests must stay in ascending
     * order, because each one relies on the earlier ones having failed. They must also stay in
     * step with windDirectionCode so that name and code agree: 100° gives east.
     */
    public static String windDirectionName(double wd) {
        // Readings are truncated to whole degrees before the tests. Each sector is 22.5° wide and
        // centred on a compass point: 30 falls below 33.75 and gives north-north-east.
        wd = normalizeDegrees(wd);
        // North is the only sector that straddles 0°, so it needs a two-sided test that covers
        // 348.75 up to 360 and 0 up to 11.25.
        if (wd >= 348.75 || wd < 11.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_north);
        }
        if (wd < 33.75) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_north_north_east);
        }
        if (wd < 56.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_north_east);
        }
        if (wd < 78.75) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_east_north_east);
        }
        if (wd < 101.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_east);
        }
        if (wd < 123.75) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_east_south_east);
        }
        if (wd < 146.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_south_east);
        }
        if (wd < 168.75) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_south_south_east);
        }
        if (wd < 191.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_south);
        }
        if (wd < 213.75) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_south_south_west);
        }
        if (wd < 236.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_south_west);
        }
        if (wd < 258.75) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_west_south_west);
        }
        if (wd < 281.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_west);
        }
        if (wd < 303.75) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_west_north_west);
        }
        if (wd < 326.25) {
            return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_north_west);
        }
        return ((Context) WeatherDataModule.shadowApp).getResources().getString(R.string.Yahoo_weather_north_north_west);
    }

    /**
     * Returns null when the list is null or empty. Otherwise the result can be shorter than the
     * input, or even empty, because a day whose parse throws, for example from an empty weather
     * array, is logged and skipped.
     */
    public static ArrayList<DailyForecast> parseDailyList(_JsonDaily dailyJson, int sourceFrom, long time, TimeZone tz) {
        if (dailyJson != null && dailyJson.list != null && !dailyJson.list.isEmpty()) {
            ArrayList<DailyForecast> tempAlist = new ArrayList<>();
            for (_JsonDaily._daily daily : dailyJson.list) {
                DailyForecast weather = null;
                try {
                    weather = parseDailyItem(daily, sourceFrom, time, tz);
                } catch (Exception e) {
                    Log.e("OpenWeatherParser", "OpenWeatherParser.parseDaily: ", e);
                }
                if (weather != null) {
                    tempAlist.add(weather);
                }
            }
            return tempAlist;
        }
        return null;
    }

    /**
     * Follows the same rules as parseDailyList: null for absent or empty input, and hours that
     * fail to parse are logged and left out.
     */
    public static ArrayList<HourlyWeather> parseHourlyList(_JsonHourly hourlyJson, int sourceFrom, long time, TimeZone tz) {
        if (hourlyJson != null && hourlyJson.list != null && !hourlyJson.list.isEmpty()) {
            ArrayList<HourlyWeather> tempAlist = new ArrayList<>();
            for (_JsonHourly._hourly hourly : hourlyJson.list) {
                HourlyWeather weather = null;
                try {
                    weather = parseHourlyItem(hourly, sourceFrom, time, tz);
                } catch (Exception e) {
                    Log.e("OpenWeatherParser", "OpenWeatherParser.parseHourly: ", e);
                }
                if (weather != null) {
                    tempAlist.add(weather);
                }
            }
            return tempAlist;
        }
        return null;
    }

    /**
     * Builds one day from the plain daily endpoint. This bean supplies no moon times, dew point or
     * UV index, unlike the one-call variant.
     */
    public static DailyForecast parseDailyItem(_JsonDaily._daily daily, int sourceFrom, long time, TimeZone tz) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz", Locale.US);
        sdf.setTimeZone(tz);
        // dt, sunrise and sunset arrive in seconds and are multiplied by 1000 to get milliseconds.
        // The 1000L keeps the product in long arithmetic.
        long timeStamp = daily.dt * 1000L, timeStampSunrise = daily.sunrise * 1000L, timeStampSunset = daily.sunset * 1000L;
        try {
            SimpleDateFormat dayF = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dayF.setTimeZone(tz);
            // Formatting and re-parsing with a date-only pattern in `tz` truncates the timestamp
            // to local midnight of that day. An afternoon dt becomes 00:00 of the same date in
            // `tz`. If parsing fails, the raw dt is used instead.
            timeStamp = dayF.parse(dayF.format(new Date(timeStamp))).getTime();
        } catch (Exception e) {
            timeStamp = daily.dt * 1000L;
        }
        sdf.format(new Date(timeStamp));
        // Daylight length in hours: sunrise at 06:00 and sunset at 18:30 differ by 45,000,000 ms,
        // and dividing by 3,600,000 gives 12.5.
        double daySpan = (timeStampSunset - timeStampSunrise) / 3600000.0;

        double tempMax = daily.temp.max, tempMin = daily.temp.min;
        boolean hasHourly = false;
        // The day and night codes both come from the first weather entry, mapped once with the day
        // flag true and once with it false. The same description serves for both.
        int dayKey = WeatherCodes.toWeatherCode(daily.weather.get(0).id, true, WeatherCodes.DayNightRule.class);
        int dayIconKey = WeatherCodes.toIconKey(dayKey);
        String dayDescripotions = daily.weather.get(0).description;
        int nightKey = WeatherCodes.toWeatherCode(daily.weather.get(0).id, false, WeatherCodes.DayNightRule.class);
        int nightIconKey = WeatherCodes.toIconKey(nightKey);
        String nightDescripotions = daily.weather.get(0).description;
        // pop is a fraction and is truncated to a whole percent: 0.37 becomes 37, and 0.999
        // becomes 99.
        double precipitationProbability = (int) (daily.pop * 100);
        ArrayList<DataPoint> pointArrayList = new ArrayList<>();
//        [53] 最低体感温度
        double minFeelsLike = Math.min(daily.feels_like.day, daily.feels_like.night);
        // Seeded from day and night, this loop folds in morning and evening, so key 53 is the
        // lowest of all four feels-like readings.
        for (double feelsLike : new double[]{daily.feels_like.morn, daily.feels_like.eve}) {
            minFeelsLike = Math.min(minFeelsLike, feelsLike);
        }
        pointArrayList.add(OpenWeatherParser.createItem(53, minFeelsLike));
//        [51] 最高体感温度
        double maxFeelsLike = Math.max(daily.feels_like.day, daily.feels_like.night);
        // Works the same way with max, so key 51 is the highest of the four.
        for (double feelsLike : new double[]{daily.feels_like.morn, daily.feels_like.eve}) {
            maxFeelsLike = Math.max(maxFeelsLike, feelsLike);
        }
        pointArrayList.add(OpenWeatherParser.createItem(51, maxFeelsLike));
//        [72] 大气压力
        pointArrayList.add(OpenWeatherParser.createItem(72, daily.pressure));
//        [21] 湿度
        pointArrayList.add(OpenWeatherParser.createItem(21, daily.humidity));
//      [13] 风速
        pointArrayList.add(createItem(13, String.format(Locale.US, "%.2f", daily.speed * 3.6)));
//      [17] 风阵风
        pointArrayList.add(createItem(17, String.format(Locale.US, "%.2f", daily.gust * 3.6)));
//      [14] 风向夹角
        pointArrayList.add(createItem(14, normalizeDegrees(daily.deg)));
//      [15] 风向名称
        pointArrayList.add(createItem(15, windDirectionName(daily.deg)));
//      [16] 风向代码
        pointArrayList.add(createItem(16, windDirectionCode(daily.deg)));
//      [24] 云量
        pointArrayList.add(OpenWeatherParser.createItem(24, daily.clouds));
//      [27] 雨量
        pointArrayList.add(OpenWeatherParser.createItem(27, daily.rain));
//      [29] 雪量
        pointArrayList.add(OpenWeatherParser.createItem(29, daily.snow));
//      [25] 降水量 = 雪量 + 雨量
        pointArrayList.add(createItem(25, daily.snow + daily.rain));
//      [26] 降水概率
        pointArrayList.add(createItem(26, (int) (daily.pop * 100)));
        // Moonrise and moonset are passed as 0 because this bean has no moon data. The probability
        // fills both precipitation slots, and hasHourly stays false.
        return new DailyForecast(
                sourceFrom, timeStamp, time, timeStampSunrise, timeStampSunset, daySpan,
                0, 0, tempMin, tempMax, hasHourly,
                dayKey, dayIconKey, nightKey, nightIconKey, dayDescripotions, null, nightDescripotions, null, precipitationProbability, precipitationProbability,
                null, pointArrayList, null);
    }

    /**
     * Mirrors parseDailyItem for one-call daily beans. It also carries moonrise and moonset, dew
     * point (key 12) and UV index (key 32), and its wind fields are named wind_speed, wind_gust
     * and wind_deg.
     */
    public static DailyForecast parseOneCallDailyItem(_JsonOneCall._daily daily, int sourceFrom, long time, TimeZone tz) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz", Locale.US);
        sdf.setTimeZone(tz);
        // The moon times are in seconds too and are converted to milliseconds like the sun times.
        long timeStamp = daily.dt * 1000L, timeStampSunrise = daily.sunrise * 1000L, timeStampSunset = daily.sunset * 1000L, timeStampMoonrise = daily.moonrise * 1000L, timeStampMoonset = daily.moonset * 1000L;
        try {
            SimpleDateFormat dayF = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dayF.setTimeZone(tz);
            // Same truncation to local midnight in `tz` as in parseDailyItem, with the raw dt kept
            // if parsing fails.
            timeStamp = dayF.parse(dayF.format(new Date(timeStamp))).getTime();
        } catch (Exception e) {
            timeStamp = daily.dt * 1000L;
        }
        sdf.format(new Date(timeStamp));
        double daySpan = (timeStampSunset - timeStampSunrise) / 3600000.0;

        double tempMax = daily.temp.max, tempMin = daily.temp.min;
        boolean hasHourly = false;
        int dayKey = WeatherCodes.toWeatherCode(daily.weather.get(0).id, true, WeatherCodes.DayNightRule.class);
        int dayIconKey = WeatherCodes.toIconKey(dayKey);
        String dayDescripotions = daily.weather.get(0).description;
        int nightKey = WeatherCodes.toWeatherCode(daily.weather.get(0).id, false, WeatherCodes.DayNightRule.class);
        int nightIconKey = WeatherCodes.toIconKey(nightKey);
        String nightDescripotions = daily.weather.get(0).description;
        double precipitationProbability = (int) (daily.pop * 100);
        ArrayList<DataPoint> pointArrayList = new ArrayList<>();
//        [53] 最低体感温度
        double minFeelsLike = Math.min(daily.feels_like.day, daily.feels_like.night);
        for (double feelsLike : new double[]{daily.feels_like.morn, daily.feels_like.eve}) {
            minFeelsLike = Math.min(minFeelsLike, feelsLike);
        }
        pointArrayList.add(OpenWeatherParser.createItem(53, minFeelsLike));
//        [51] 最高体感温度
        double maxFeelsLike = Math.max(daily.feels_like.day, daily.feels_like.night);
        for (double feelsLike : new double[]{daily.feels_like.morn, daily.feels_like.eve}) {
            maxFeelsLike = Math.max(maxFeelsLike, feelsLike);
        }
        pointArrayList.add(OpenWeatherParser.createItem(51, maxFeelsLike));
//        [72] 大气压力
        pointArrayList.add(OpenWeatherParser.createItem(72, daily.pressure));
//        [21] 湿度
        pointArrayList.add(OpenWeatherParser.createItem(21, daily.humidity));
//      [12] 露点
        pointArrayList.add(OpenWeatherParser.createItem(12, daily.dew_point));
//      [13] 风速
        pointArrayList.add(createItem(13, String.format(Locale.US, "%.2f", daily.wind_speed * 3.6)));
//      [17] 风阵风
        pointArrayList.add(createItem(17, String.format(Locale.US, "%.2f", daily.wind_gust * 3.6)));
//      [14] 风向夹角
        pointArrayList.add(createItem(14, normalizeDegrees(daily.wind_deg)));
//      [15] 风向名称
        pointArrayList.add(createItem(15, windDirectionName(daily.wind_deg)));
//      [16] 风向代码
        pointArrayList.add(createItem(16, windDirectionCode(daily.wind_deg)));
//      [32] 紫外线指数
        pointArrayList.add(OpenWeatherParser.createItem(32, daily.uvi));
//      [24] 云量
        pointArrayList.add(OpenWeatherParser.createItem(24, daily.clouds));
//      [27] 雨量
        pointArrayList.add(OpenWeatherParser.createItem(27, daily.rain));
//      [29] 雪量
        pointArrayList.add(OpenWeatherParser.createItem(29, daily.snow));
//      [25] 降水量 = 雪量 + 雨量
        pointArrayList.add(createItem(25, daily.snow + daily.rain));
//      [26] 降水概率
        pointArrayList.add(createItem(26, (int) (daily.pop * 100)));
        // Unlike parseDailyItem, this constructor call passes the real moonrise and moonset
        // milliseconds.
        return new DailyForecast(
                sourceFrom, timeStamp, time, timeStampSunrise, timeStampSunset, daySpan,
                timeStampMoonrise, timeStampMoonset, tempMin, tempMax, hasHourly,
                dayKey, dayIconKey, nightKey, nightIconKey, dayDescripotions, null, nightDescripotions, null, precipitationProbability, precipitationProbability,
                null, pointArrayList, null);
    }

    /**
     * Builds one hour from the plain hourly endpoint, where day or night comes from the bean's own
     * sys.pod rather than from sunrise and sunset.
     */
    public static HourlyWeather parseHourlyItem(_JsonHourly._hourly hourly, int sourceFrom, long time, TimeZone tz) {
        long timeStamp = hourly.dt * 1000L;
        Calendar cl = Calendar.getInstance(tz);
        cl.setTimeInMillis(timeStamp);
        cl.get(Calendar.HOUR_OF_DAY);
        // An hour counts as night only when sys exists and pod equals "n". A missing sys is
        // treated as day.
        boolean isDay = hourly.sys == null || !"n".equals(hourly.sys.pod);
        int dayKey = WeatherCodes.toWeatherCode(hourly.weather.get(0).id, isDay, WeatherCodes.DayNightRule.class);
        int dayIconKey = WeatherCodes.toIconKey(dayKey);
        String dayDescripotions = hourly.weather.get(0).description;
        // tempMax receives the air temperature and tempMin receives the feels-like value, and the
        // HourlyWeather constructor gets them in that order.
        double tempMax = hourly.main.temp, tempMin = hourly.main.feels_like;
        // This value is not truncated, unlike key 26 below: pop 0.375 gives 37.5 here but 37 in
        // the data point.
        double precipitationProbability = hourly.pop * 100;
        ArrayList<DataPoint> pointArrayList = new ArrayList<>();
//      [10] 体感温度
        pointArrayList.add(OpenWeatherParser.createItem(10, hourly.main.feels_like));
//      [72] 大气压力
        pointArrayList.add(OpenWeatherParser.createItem(72, hourly.main.pressure));
//      [21] 湿度
        pointArrayList.add(OpenWeatherParser.createItem(21, hourly.main.humidity));
//      [13] 风速
        if (hourly.wind != null) {
            pointArrayList.add(createItem(13, String.format(Locale.US, "%.2f", hourly.wind.speed * 3.6)));
            pointArrayList.add(createItem(17, String.format(Locale.US, "%.2f", hourly.wind.gust * 3.6)));
            pointArrayList.add(createItem(14, normalizeDegrees(hourly.wind.deg)));
            pointArrayList.add(createItem(15, windDirectionName(hourly.wind.deg)));
            pointArrayList.add(createItem(16, windDirectionCode(hourly.wind.deg)));
        }
//      [22] 能见度
        pointArrayList.add(createItem(22, hourly.visibility / 1000.0));
//      [24] 云量
        if (hourly.cloud != null) {
            pointArrayList.add(OpenWeatherParser.createItem(24, hourly.cloud.all));
        } else {
            pointArrayList.add(createItem(24, 0));
        }
//      [26] 降水概率
        pointArrayList.add(createItem(26, (int) (hourly.pop * 100)));
        return new HourlyWeather(
                sourceFrom, timeStamp, time,
                dayKey, dayIconKey, dayDescripotions, isDay, tempMax, tempMin, precipitationProbability,
                pointArrayList);
    }

    /**
     * Day or night is taken from _parse_isDay, which parseOneCall sets from the sunrise and sunset
     * windows. Calling this method directly skips that step, and the field keeps whatever value it
     * already held.
     */
    public static HourlyWeather parseOneCallHourlyItem(_JsonOneCall._hourly hourly, int sourceFrom, long time, TimeZone tz) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz", Locale.US);
        sdf.setTimeZone(tz);
        long timeStamp = hourly.dt * 1000L;
        sdf.format(new Date(timeStamp));
        Calendar cl = Calendar.getInstance(tz);
        cl.setTimeInMillis(timeStamp);
        cl.get(Calendar.HOUR_OF_DAY);
        int dayKey = WeatherCodes.toWeatherCode(hourly.weather.get(0).id, hourly._parse_isDay, WeatherCodes.DayNightRule.class);
        int dayIconKey = WeatherCodes.toIconKey(dayKey);
        String dayDescripotions = hourly.weather.get(0).description;
        boolean isDay = hourly._parse_isDay;
        double tempMax = hourly.temp, tempMin = hourly.feels_like;
        // Unlike parseHourlyItem, the probability here is truncated to a whole percent before it
        // is stored.
        double precipitationProbability = (int) (hourly.pop * 100);
        ArrayList<DataPoint> pointArrayList = new ArrayList<>();
//      [10] 体感温度
        pointArrayList.add(OpenWeatherParser.createItem(10, hourly.feels_like));
//      [72] 大气压力
        pointArrayList.add(OpenWeatherParser.createItem(72, hourly.pressure));
//      [21] 湿度
        pointArrayList.add(OpenWeatherParser.createItem(21, hourly.humidity));
//      [12] 露点
        pointArrayList.add(OpenWeatherParser.createItem(12, hourly.dew_point));
//      [13] 风速
        pointArrayList.add(createItem(13, String.format(Locale.US, "%.2f", hourly.wind_speed * 3.6)));
        pointArrayList.add(createItem(17, String.format(Locale.US, "%.2f", hourly.wind_gust * 3.6)));
        pointArrayList.add(createItem(14, normalizeDegrees(hourly.wind_deg)));
        pointArrayList.add(createItem(15, windDirectionName(hourly.wind_deg)));
        pointArrayList.add(createItem(16, windDirectionCode(hourly.wind_deg)));
//      [32] 紫外线指数
        pointArrayList.add(OpenWeatherParser.createItem(32, hourly.uvi));
//      [22] 能见度
        pointArrayList.add(createItem(22, hourly.visibility / 1000.0));
//      [24] 云量
        pointArrayList.add(OpenWeatherParser.createItem(24, hourly.clouds));
//      [26] 降水概率
        pointArrayList.add(createItem(26, (int) (hourly.pop * 100)));
        return new HourlyWeather(
                sourceFrom, timeStamp, time,
                dayKey, dayIconKey, dayDescripotions, isDay, tempMax, tempMin, precipitationProbability,
                pointArrayList);
    }

    /**
     * Sets day flags on the hourly beans in place, then parses the days, then the hours. Both
     * lists are filtered the same way as in the separate list methods.
     */
    public static c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> parseOneCall(_JsonOneCall onecallJson, int sourceFrom, long time, TimeZone tz) {
        // Both arrays must be present. Otherwise the method returns a pair holding two nulls,
        // never a null pair.
        if (onecallJson != null && onecallJson.daily != null && onecallJson.hourly != null) {
            // Each hour is reset to night first, so a bean that is parsed again does not keep a
            // stale flag. It becomes day if its dt, in seconds, lies inclusively inside any day's
            // sunrise–sunset window. For example, dt 1000 with sunrise 900 and sunset 2000 gives
            // day.
            for (_JsonOneCall._hourly hourly : onecallJson.hourly) {
                hourly._parse_isDay = false;
                for (_JsonOneCall._daily daily : onecallJson.daily) {
                    if (hourly.dt >= daily.sunrise && hourly.dt <= daily.sunset) {
                        hourly._parse_isDay = true;
                        break;
                    }
                }
            }
            ArrayList<DailyForecast> tempAlist1 = new ArrayList<>();
            for (_JsonOneCall._daily daily : onecallJson.daily) {
                DailyForecast weather = null;
                try {
                    weather = parseOneCallDailyItem(daily, sourceFrom, time, tz);
                } catch (Exception e) {
                    Log.e("OpenWeatherParser", "OpenWeatherParser.parseDaily: ", e);
                }
                if (weather != null) {
                    tempAlist1.add(weather);
                }
            }
            ArrayList<HourlyWeather> tempAlist2 = new ArrayList<>();
            for (_JsonOneCall._hourly hourly : onecallJson.hourly) {
                HourlyWeather weather = null;
                try {
                    weather = parseOneCallHourlyItem(hourly, sourceFrom, time, tz);
                } catch (Exception e) {
                    Log.e("OpenWeatherParser", "OpenWeatherParser.parseHourly: ", e);
                }
                if (weather != null) {
                    tempAlist2.add(weather);
                }
            }
            // The pair holds the hourly list first and the daily list second, and callers must
            // read it in that order.
            return new c_2<>(tempAlist2, tempAlist1);
        }
        return new c_2<>(null, null);
    }

    /**
     * The % keeps the sign of the input, and the int cast drops the fraction: 370.9 becomes 10.9
     * and then 10, while -30 stays -30.
     */
    public static double normalizeDegrees(double degree) {
        degree = (int) (degree % 360);
        return degree;
    }

    /**
     * Uses the same thresholds as windDirectionName, so the code and the localized name agree. For
     * example, 100 gives "E" and 350 gives "N".
     */
    public static String windDirectionCode(double wd) {
        wd = normalizeDegrees(wd);
        // As in windDirectionName, north wraps across 0° and so needs both tests.
        if (wd >= 348.75 || wd < 11.25) {
            return "N";
        }
        if (wd < 33.75) {
            return "NNE";
        }
        if (wd < 56.25) {
            return "NE";
        }
        if (wd < 78.75) {
            return "ENE";
        }
        if (wd < 101.25) {
            return "E";
        }
        if (wd < 123.75) {
            return "ESE";
        }
        if (wd < 146.25) {
            return "SE";
        }
        if (wd < 168.75) {
            return "SSE";
        }
        if (wd < 191.25) {
            return "S";
        }
        if (wd < 213.75) {
            return "SSW";
        }
        if (wd < 236.25) {
            return "SW";
        }
        if (wd < 258.75) {
            return "WSW";
        }
        if (wd < 281.25) {
            return "W";
        }
        if (wd < 303.75) {
            return "WNW";
        }
        if (wd < 326.25) {
            return "NW";
        }
        return "NNW";
    }

}
