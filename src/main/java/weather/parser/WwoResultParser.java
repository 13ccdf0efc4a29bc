/*
 * Converts World Weather Online update answers into hourly and daily forecasts and alerts, and
 * search answers into CityInfo entries. parseForecasts carries most of the logic. For each day it
 * fixes the city's local midnight and derives sun and moon times with clock. It then walks that
 * day's hours once, both emitting HourlyWeather rows and picking the noon and night hours and the
 * highest day and night precipitation chances that summarize the DailyForecast. The helpers d, i,
 * text and value turn missing or malformed text into 0, null or "", so a bad field alone does not
 * drop an item.
 */
package weather.parser;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.tree.CityInfo;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;
import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;
import model.WeatherAlert;
import q0.c_2;

/**
 * Turns World Weather Online answers into the app's models. Its numbers come as text; days are
 * "yyyy-MM-dd" in the city's zone, hours "0".."2100" (hhmm), sun and moon times "hh:mm a".
 * A failing item is logged and dropped.
 */
public final class WwoResultParser {
    private WwoResultParser() {
    }

    /** The condition (see WeatherCodes) of a World Weather Online weather code. */
    public static int conditionOf(int code) {
        // Codes not listed return 0, the same condition as 113.
        switch (code) {
            case 113: return 0;
            case 116: return 1;
            case 119: case 122: return 2;
            case 143: return 3;
            case 248: case 260: return 15;
            case 176: case 263: case 266: case 293: case 296: return 5;
            case 299: case 302: return 6;
            case 305: case 308: return 7;
            case 353: case 356: case 359: return 8;
            case 200: case 386: case 389: case 392: case 395: return 9;
            case 179: case 323: case 326: case 368: return 10;
            case 329: case 332: case 371: return 11;
            case 227: case 230: case 335: case 338: return 12;
            case 182: case 317: case 320: case 362: case 365: case 374: case 377: case 350: return 13;
            case 185: case 281: case 284: case 311: case 314: return 14;
            default: return 0;
        }
    }

    /**
     * Null, empty or non-numeric text reads as 0, e.g. "12.5" gives 12.5 and "abc" gives 0.
     */
    private static double d(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Truncates towards zero: "2100" gives 2100, "7.9" gives 7.
     */
    private static int i(String s) {
        return (int) d(s);
    }

    /**
     * Only the first entry's text is read. The result is null when the list is missing or empty,
     * or its first entry is null.
     */
    private static String text(ArrayList<_ApiResult_WeatherUpdate._value> values) {
        return values == null || values.isEmpty() || values.get(0) == null ? null : values.get(0).value;
    }

    private static void add(ArrayList<DataPoint> points, int key, Object value) {
        points.add(OpenWeatherParser.createItem(key, value));
    }

    /** The time of "hh:mm a" on the day starting at midnight, or 0 ("No moonrise" and the like). */
    private static long clock(long midnight, String hhmm, TimeZone tz) {
        if (hhmm == null) {
            return 0;
        }
        // Parsing in UTC makes the result the plain offset from midnight with no zone shift, e.g.
        // "06:30 PM" gives 18.5 h = 66600000 ms. Since midnight is already the city's local
        // midnight, the sum is the local clock time. Text not in this form throws and gives 0.
        try {
            SimpleDateFormat f = new SimpleDateFormat("hh:mm a", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return midnight + f.parse(hhmm).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The (hourly, daily) forecast; both null when the answer holds no days. */
    public static c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> parseForecasts(_ApiResult_WeatherUpdate json, int cityId, long time, TimeZone tz) {
        // With no days, this returns a holder with two nulls, not null itself.
        if (json == null || json.data == null || json.data.weather == null || json.data.weather.isEmpty()) {
            return new c_2<>(null, null);
        }
        // Parsing in the city's zone makes each day's time its local midnight in epoch
        // milliseconds.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFormat.setTimeZone(tz);
        ArrayList<HourlyWeather> hours = new ArrayList<>();
        ArrayList<DailyForecast> days = new ArrayList<>();
        for (_ApiResult_WeatherUpdate._weather day : json.data.weather) {
            try {
                // A ParseException here, or any failure later, drops this day. Hours of the day
                // already added to hours stay in that list.
                Date date = dayFormat.parse(day.date);
                long midnight = date.getTime();
                // Only the first astronomy entry is read. Without one, all four times stay 0.
                _ApiResult_WeatherUpdate._astronomy astro = day.astronomy != null && !day.astronomy.isEmpty() ? day.astronomy.get(0) : null;
                long rise = astro != null ? clock(midnight, astro.sunrise, tz) : 0;
                long set = astro != null ? clock(midnight, astro.sunset, tz) : 0;
                long moonRise = astro != null ? clock(midnight, astro.moonrise, tz) : 0;
                long moonSet = astro != null ? clock(midnight, astro.moonset, tz) : 0;
                _ApiResult_WeatherUpdate._hourly noon = null;
                _ApiResult_WeatherUpdate._hourly night = null;
                double maxPop = 0;
                double nightPop = 0;
                if (day.hourly != null) {
                    for (_ApiResult_WeatherUpdate._hourly h : day.hourly) {
                        int hhmm = i(h.time);
                        // hhmm "1530" gives 15 × 3600000 + 30 × 60000 ms after midnight; "0" gives
                        // midnight itself.
                        long t = midnight + (hhmm / 100) * 3600000L + (hhmm % 100) * 60000L;
                        // Without a sunrise, every hour counts as day. Otherwise an hour is day
                        // only between rise and set inclusive.
                        boolean isDay = rise == 0 || (t >= rise && t <= set);
                        // The chance is the larger of rain and snow, e.g. 30 and 60 give 60.
                        double pop = Math.max(d(h.chanceofrain), d(h.chanceofsnow));
                        // The first hour at or after 12:00 becomes the day's representative.
                        if (hhmm >= 1200 && noon == null) {
                            noon = h;
                        }
                        // Each hour from 21:00 on overwrites night, so the last such hour wins. An
                        // hour up to 03:00 fills night only while it is still empty. With hours 0,
                        // 300, …, 2100, the 0 hour sets night, 300 is skipped, and 2100 replaces
                        // it.
                        if (hhmm >= 2100 || (hhmm <= 300 && night == null)) {
                            night = h;
                        }
                        // The day card's probability is the daytime maximum; the night maximum is
                        // passed separately.
                        if (isDay) {
                            maxPop = Math.max(maxPop, pop);
                        } else {
                            nightPop = Math.max(nightPop, pop);
                        }
                        // Night hours add 20, e.g. code "116" after sunset gives 1 + 20 = 21, and
                        // toIconKey returns 4.
                        int code = conditionOf(i(h.weatherCode)) + (isDay ? 0 : 20);
                        ArrayList<DataPoint> points = new ArrayList<>();
                        add(points, 10, d(h.FeelsLikeC));
                        add(points, 12, d(h.DewPointC));
                        add(points, 72, d(h.pressure));
                        add(points, 21, d(h.humidity));
                        // Speeds are two-decimal text in Locale.US, so the decimal separator is a
                        // dot.
                        add(points, 13, String.format(Locale.US, "%.2f", d(h.windspeedKmph)));
                        add(points, 17, String.format(Locale.US, "%.2f", d(h.WindGustKmph)));
                        add(points, 14, OpenWeatherParser.normalizeDegrees(d(h.winddirDegree)));
                        add(points, 15, OpenWeatherParser.windDirectionName(d(h.winddirDegree)));
                        add(points, 16, OpenWeatherParser.windDirectionCode(d(h.winddirDegree)));
                        add(points, 22, d(h.visibility));
                        add(points, 24, d(h.cloudcover));
                        add(points, 25, d(h.precipMM));
                        // The probability is cast to int, so 49.9 becomes 49.
                        add(points, 26, (int) pop);
                        add(points, 32, d(h.uvIndex));
                        HourlyWeather hw = new HourlyWeather(cityId, t, time, code, WeatherCodes.toIconKey(code), text(h.weatherDesc),
                                isDay, d(h.tempC), d(h.FeelsLikeC), pop, points);
                        hw.cityId = cityId;
                        hours.add(hw);
                    }
                }
                // If one representative is missing, the other stands in for both. With no hours at
                // all, the codes fall back to 0 and 20.
                _ApiResult_WeatherUpdate._hourly dayHour = noon != null ? noon : night;
                _ApiResult_WeatherUpdate._hourly nightHour = night != null ? night : noon;
                int dayCode = dayHour != null ? conditionOf(i(dayHour.weatherCode)) : 0;
                int nightCode = (nightHour != null ? conditionOf(i(nightHour.weatherCode)) : 0) + 20;
                ArrayList<DataPoint> points = new ArrayList<>();
                add(points, 32, d(day.uvIndex));
                if (dayHour != null) {
                    add(points, 21, d(dayHour.humidity));
                    add(points, 72, d(dayHour.pressure));
                    add(points, 13, String.format(Locale.US, "%.2f", d(dayHour.windspeedKmph)));
                    add(points, 14, OpenWeatherParser.normalizeDegrees(d(dayHour.winddirDegree)));
                    add(points, 15, OpenWeatherParser.windDirectionName(d(dayHour.winddirDegree)));
                    add(points, 16, OpenWeatherParser.windDirectionCode(d(dayHour.winddirDegree)));
                }
                // Day points come from the representative day hour plus the day's UV index. The
                // night half gets no detail list.
                add(points, 26, (int) maxPop);
                // Day length in hours, e.g. 06:00 to 18:30 gives 12.5. The boolean is true when
                // the day had hourly entries.
                DailyForecast f = new DailyForecast(cityId, midnight, time, rise, set, (set - rise) / 3600000.0, moonRise, moonSet,
                        d(day.mintempC), d(day.maxtempC), day.hourly != null && !day.hourly.isEmpty(),
                        dayCode, WeatherCodes.toIconKey(dayCode), nightCode, WeatherCodes.toIconKey(nightCode),
                        dayHour != null ? text(dayHour.weatherDesc) : null, null,
                        nightHour != null ? text(nightHour.weatherDesc) : null, null,
                        maxPop, nightPop, null, points, null);
                f.cityId = String.valueOf(cityId);
                days.add(f);
            } catch (Exception e) {
                Log.e("WwoResultParser", "parseForecasts", e);
            }
        }
        return new c_2<>(hours, days);
    }

    /** The alerts of the answer; an empty list when it has none, null without an answer. */
    public static ArrayList<WeatherAlert> parseAlerts(_ApiResult_WeatherUpdate json, int cityId, long time, TimeZone tz) {
        // A missing answer gives null, while an answer without alerts gives an empty list, so
        // callers can tell the two apart.
        if (json == null || json.data == null) {
            return null;
        }
        ArrayList<WeatherAlert> out = new ArrayList<>();
        if (json.data.alerts == null || json.data.alerts.alert == null) {
            return out;
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        for (_ApiResult_WeatherUpdate._alert a : json.data.alerts.alert) {
            try {
                // A missing start falls back to the file time, and a missing end is 0.
                long start = a.effective != null ? iso.parse(a.effective).getTime() : time;
                long end = a.expires != null ? iso.parse(a.expires).getTime() : 0;
                // Severity is compared case-insensitively. Extreme and Severe each get their own
                // ARGB colour, and any other or missing severity gets the third.
                int color = "Extreme".equalsIgnoreCase(a.severity) ? 0xFFFF3333
                        : "Severe".equalsIgnoreCase(a.severity) ? 0xFFFF8431 : 0xFFFFFF00;
                // The id joins city, event and start, e.g. "5:Flood:3600000". The title falls back
                // to the headline when the event is missing.
                out.add(new WeatherAlert(cityId + ":" + a.event + ":" + start, a.event != null ? a.event : a.headline,
                        a.headline, a.desc, a.instruction, a.areas, start, end, color));
            } catch (Exception e) {
                Log.e("WwoResultParser", "parseAlerts", e);
            }
        }
        return out;
    }

    private static String value(ArrayList<_ApiResult_LocationSearch._value> values) {
        // Returns "" rather than null, so the names built below never contain "null".
        return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0).value;
    }

    /** The found places as cities; null without an answer. */
    public static ArrayList<CityInfo> toCityList(_ApiResult_LocationSearch json) {
        if (json == null || json.search_api == null || json.search_api.result == null) {
            return null;
        }
        ArrayList<CityInfo> out = new ArrayList<>();
        for (_ApiResult_LocationSearch._result r : json.search_api.result) {
            CityInfo info = new CityInfo();
            // Missing coordinates read as 0.
            info.latitude = d(r.latitude);
            info.longitude = d(r.longitude);
            // The id comes from the coordinates with seven decimals, e.g. 51.5 and -0.12 give
            // "FAKE-51.5000000,-0.1200000".
            info.id = "FAKE-" + String.format(Locale.US, "%.7f,%.7f", info.latitude, info.longitude);
            info.name = value(r.areaName);
            info.cityName = info.name;
            info.displayName = info.name;
            info.region = value(r.region);
            info.adminArea = info.region;
            info.country = value(r.country);
            info.countryName = info.country;
            // Name plus region with all whitespace removed and lower-cased, e.g. "New York" and
            // "NY" give "newyorkny".
            info.searchKey = (info.name + info.region).replaceAll("\\s", "").toLowerCase(Locale.ROOT);
            // The zone is the device's default, not one read from the search answer.
            info.timeZone = TimeZone.getDefault().getID();
            out.add(info);
        }
        return out;
    }
}
