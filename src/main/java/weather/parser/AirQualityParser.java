package weather.parser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import airdata.DailyAirData;
import fenvaro.lib.weather.weather_data_api.bean.world_air_quality_index_project._JsonAirQualityBean_waqi;
import model.AirQualityData;

/**
 * Turns a World Air Quality Index answer into AirQualityData, stamped with the file time, with the
 * days of its forecast. A missing, failed or index-less answer (aqi below 0, as "-" is rewritten)
 * gives null.
 */
public final class AirQualityParser {
    private AirQualityParser() {
    }

    private static double v(_JsonAirQualityBean_waqi._v value) {
        return value == null ? 0 : value.v;
    }

    /**
     * The forecast's days of one pollutant; each "yyyy-MM-dd" day is stamped with its midnight in
     * the device's zone, where the daily card formats it. Null when the forecast has none.
     */
    private static DailyAirData days(ArrayList<_JsonAirQualityBean_waqi._day> days) {
        if (days == null) {
            return null;
        }
        DailyAirData data = new DailyAirData();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (_JsonAirQualityBean_waqi._day day : days) {
            data.entries.add(new DailyAirData.DailyAirEntry(format.parse(day.day, new ParsePosition(0)).getTime(), day.avg, day.max, day.min));
            data.scale = Math.max(data.scale, day.max);
        }
        return data;
    }

    public static AirQualityData parse(_JsonAirQualityBean_waqi bean, int cityId, long time, TimeZone tz) {
        if (bean == null || bean.data == null || !"ok".equalsIgnoreCase(bean.status) || bean.data.aqi < 0) {
            return null;
        }
        _JsonAirQualityBean_waqi._iaqi iaqi = bean.data.iaqi;
        AirQualityData data = iaqi == null ? new AirQualityData(bean.data.aqi, 0, 0, 0, 0, 0, 0, time)
                : new AirQualityData(bean.data.aqi, v(iaqi.pm25), v(iaqi.pm10), v(iaqi.so2), v(iaqi.no2), v(iaqi.o3), v(iaqi.co), time);
        // The daily card's types (its tabs): 0 PM2.5, 1 PM10, 4 O3; the feed forecasts no others.
        if (bean.data.forecast != null && bean.data.forecast.daily != null) {
            data.daily = new HashMap<>();
            data.daily.put(0, days(bean.data.forecast.daily.pm25));
            data.daily.put(1, days(bean.data.forecast.daily.pm10));
            data.daily.put(4, days(bean.data.forecast.daily.o3));
        }
        return data;
    }
}
