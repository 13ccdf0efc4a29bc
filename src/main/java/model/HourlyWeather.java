/*
 * Holds one hour of a forecast as immutable values, copying each constructor argument into every
 * alias field so that screens reading any of the names see the same number. The id, key and icon
 * fields stay writable. getDataPoint scans details for the first entry of a type, and both list
 * getters return that same list, so a change made through either shows in every later lookup.
 */
package model;

import java.util.ArrayList;

import app.weather.launch.WeatherIconUtils;

/**
 * One hour of a forecast. Aliased fields hold the same value under the names the screens use.
 */
public class HourlyWeather extends TimedItem {
    public final int source;
    public final int type;
    public final long timestamp;
    public final long timeMillis;
    public final long updateTime;
    public final int weatherCode;
    public final int iconCode;
    public final int phaseCode;
    public final String description;
    public final boolean isDay;
    public final double temperature;
    public final double feelsLike;
    public final double feelsLikeTemperature;
    public final double precipProbability;
    public final double precipProb;
    public final ArrayList<DataPoint> details;
    public int iconRes;
    public int iconResId;
    public String id;
    public String key;
    public int cityId;

    public HourlyWeather(int source, long time, long updateTime, int weatherCode, int iconCode, String description,
                         boolean isDay, double temperature, double feelsLike, double precipProbability,
                         ArrayList<DataPoint> details) {
        this.source = source;
        this.type = source;
        // time is inherited from TimedItem, so sorting and isExpired use this hour; by the default
        // period the hour expires one hour after it.
        this.time = time;
        this.timestamp = time;
        this.timeMillis = time;
        this.updateTime = updateTime;
        this.weatherCode = weatherCode;
        this.iconCode = iconCode;
        this.phaseCode = iconCode;
        this.description = description;
        this.isDay = isDay;
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        this.feelsLikeTemperature = feelsLike;
        this.precipProbability = precipProbability;
        this.precipProb = precipProbability;
        // A null details becomes an empty list, so getDataPoint and the getters never meet null.
        this.details = details != null ? details : new ArrayList<>();
        // id and key are the time as decimal text; for example, a time of 3600000 gives "3600000".
        this.id = String.valueOf(time);
        this.key = this.id;
        // The icon resource is chosen from iconCode by WeatherIconUtils.
        this.iconRes = WeatherIconUtils.getIconRes(iconCode);
        this.iconResId = this.iconRes;
    }

    /**
     * Returns the first match in list order, skipping null entries; returns null when nothing
     * matches or the list is empty.
     */
    public DataPoint getDataPoint(int type) {
        for (DataPoint p : details) {
            if (p != null && p.type == type) {
                return p;
            }
        }
        return null;
    }

    public ArrayList<DataPoint> getDataPoints() {
        return details;
    }

    public ArrayList<DataPoint> getDetails() {
        return details;
    }
}
