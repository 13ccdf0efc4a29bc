package model;

import java.util.ArrayList;

import app.weather.launch.WeatherIconUtils;

/**
 * One day of a forecast: day and night halves with their own codes, texts and details.
 * Aliased fields hold the same value under the names the screens use.
 */
public class DailyForecast extends TimedItem {
    public final int source;
    public final long timestamp;
    public final long date;
    public final long startTime;
    public final long endTime;
    public final long altStartTime;
    public final long altEndTime;
    public final long updateTime;
    public final long sunrise, sunriseTime, sunset, sunsetTime;
    public final double daySpan;
    public final long moonrise, moonriseTime, moonset, moonsetTime;
    public final double minTemp, lowTemp, nightTemp;
    public final double maxTemp, highTemp, dayTemp;
    public final boolean hasHourly;
    public final boolean hasNight;
    public final int dayWeatherCode, weatherCode, dayIconCode, iconCode;
    public final int nightWeatherCode, nightIconCode;
    public final String dayDesc, description, title, dayLongDesc, nightDesc, nightLongDesc;
    public final double dayPrecipProbability, dayRainProb, precipitationProbability;
    public final double nightPrecipProbability, nightRainProb;
    public final String headline;
    public final ArrayList<DataPoint> dayDetails, details, nightDetails;
    public int dayIconRes, iconRes, iconResId, nightIconRes, backgroundResId;
    public String id;
    public String key;
    public String cityId;
    public String dateText;

    public DailyForecast(int source, long time, long updateTime, long sunrise, long sunset, double daySpan,
                         long moonrise, long moonset, double minTemp, double maxTemp, boolean hasHourly,
                         int dayWeatherCode, int dayIconCode, int nightWeatherCode, int nightIconCode,
                         String dayDesc, String dayLongDesc, String nightDesc, String nightLongDesc,
                         double dayPrecipProbability, double nightPrecipProbability, String headline,
                         ArrayList<DataPoint> dayDetails, ArrayList<DataPoint> nightDetails) {
        this.source = source;
        this.time = time;
        this.timestamp = time;
        this.date = time;
        this.startTime = sunrise;
        this.endTime = sunset;
        this.altStartTime = moonrise;
        this.altEndTime = moonset;
        this.updateTime = updateTime;
        this.sunrise = sunrise;
        this.sunriseTime = sunrise;
        this.sunset = sunset;
        this.sunsetTime = sunset;
        this.daySpan = daySpan;
        this.moonrise = moonrise;
        this.moonriseTime = moonrise;
        this.moonset = moonset;
        this.moonsetTime = moonset;
        this.minTemp = minTemp;
        this.lowTemp = minTemp;
        this.nightTemp = minTemp;
        this.maxTemp = maxTemp;
        this.highTemp = maxTemp;
        this.dayTemp = maxTemp;
        this.hasHourly = hasHourly;
        this.hasNight = nightDesc != null;
        this.dayWeatherCode = dayWeatherCode;
        this.weatherCode = dayWeatherCode;
        this.dayIconCode = dayIconCode;
        this.iconCode = dayIconCode;
        this.nightWeatherCode = nightWeatherCode;
        this.nightIconCode = nightIconCode;
        this.dayDesc = dayDesc;
        this.description = dayDesc;
        this.title = String.valueOf(time);
        this.dayLongDesc = dayLongDesc;
        this.nightDesc = nightDesc;
        this.nightLongDesc = nightLongDesc;
        this.dayPrecipProbability = dayPrecipProbability;
        this.dayRainProb = dayPrecipProbability;
        this.precipitationProbability = dayPrecipProbability;
        this.nightPrecipProbability = nightPrecipProbability;
        this.nightRainProb = nightPrecipProbability;
        this.headline = headline;
        this.dayDetails = dayDetails != null ? dayDetails : new ArrayList<>();
        this.details = this.dayDetails;
        this.nightDetails = nightDetails != null ? nightDetails : new ArrayList<>();
        this.id = String.valueOf(time);
        this.key = this.id;
        this.dateText = this.id;
        this.dayIconRes = WeatherIconUtils.getIconRes(dayIconCode);
        this.iconRes = this.dayIconRes;
        this.iconResId = this.dayIconRes;
        this.nightIconRes = WeatherIconUtils.getIconRes(nightIconCode);
        this.backgroundResId = WeatherIconUtils.getBackgroundDrawable(dayWeatherCode);
    }

    @Override
    protected long period() {
        return 86400000L;
    }

    private static DataPoint find(ArrayList<DataPoint> list, int type) {
        for (DataPoint p : list) {
            if (p != null && p.type == type) {
                return p;
            }
        }
        return null;
    }

    public DataPoint getDataPoint(int type) {
        return find(dayDetails, type);
    }

    public DataPoint getParameter(int type) {
        return find(dayDetails, type);
    }

    public DataPoint getSecondaryDataPoint(int type) {
        return find(nightDetails, type);
    }

    public ArrayList<DataPoint> getNightDetails() {
        return nightDetails;
    }
}
