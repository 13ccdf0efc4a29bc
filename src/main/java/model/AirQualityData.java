package model;

import java.util.HashMap;

import airdata.DailyAirData;

/**
 * Air quality of a place: the index and the pollutant readings, stamped with the download time.
 * The static text resources are filled in by app.tree.ResourceIds.
 */
public class AirQualityData {
    public static int firstLabelTextRes, secondLabelTextRes, thirdLabelTextRes, fourthLabelTextRes;
    public static int fifthLabelTextRes, sixthLabelTextRes, seventhLabelTextRes, eighthLabelTextRes;
    public static int aqiGoodTextRes, aqiModerateTextRes, aqiSensitiveUnhealthyTextRes, aqiUnhealthyTextRes;
    public static int aqiVeryUnhealthyTextRes, aqiHazardousTextRes;

    public final double aqi;
    public final double value;
    public final double pm25, pm10, so2, no2, o3, co;
    public final long timestamp;
    /** The forecast's days of each pollutant type of the daily card; null when the answer has none. */
    public HashMap<Integer, DailyAirData> daily;

    public AirQualityData(double aqi, double pm25, double pm10, double so2, double no2, double o3, double co, long timestamp) {
        this.aqi = aqi;
        this.value = aqi;
        this.pm25 = pm25;
        this.pm10 = pm10;
        this.so2 = so2;
        this.no2 = no2;
        this.o3 = o3;
        this.co = co;
        this.timestamp = timestamp;
    }

    /** The text resource of the index band: good up to 50, then 100, 150, 200, 300, hazardous. */
    public static int levelTextRes(double aqi) {
        return aqi <= 50 ? aqiGoodTextRes : aqi <= 100 ? aqiModerateTextRes : aqi <= 150 ? aqiSensitiveUnhealthyTextRes
                : aqi <= 200 ? aqiUnhealthyTextRes : aqi <= 300 ? aqiVeryUnhealthyTextRes : aqiHazardousTextRes;
    }
}
