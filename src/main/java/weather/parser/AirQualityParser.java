package weather.parser;

import java.util.TimeZone;

import fenvaro.lib.weather.weather_data_api.bean.world_air_quality_index_project._JsonAirQualityBean_waqi;
import model.AirQualityData;

/**
 * Turns a World Air Quality Index answer into AirQualityData, stamped with the file time. A
 * missing, failed or index-less answer (aqi below 0, as "-" is rewritten) gives null.
 */
public final class AirQualityParser {
    private AirQualityParser() {
    }

    private static double v(_JsonAirQualityBean_waqi._v value) {
        return value == null ? 0 : value.v;
    }

    public static AirQualityData parse(_JsonAirQualityBean_waqi bean, int cityId, long time, TimeZone tz) {
        if (bean == null || bean.data == null || !"ok".equalsIgnoreCase(bean.status) || bean.data.aqi < 0) {
            return null;
        }
        _JsonAirQualityBean_waqi._iaqi iaqi = bean.data.iaqi;
        if (iaqi == null) {
            return new AirQualityData(bean.data.aqi, 0, 0, 0, 0, 0, 0, time);
        }
        return new AirQualityData(bean.data.aqi, v(iaqi.pm25), v(iaqi.pm10), v(iaqi.so2), v(iaqi.no2), v(iaqi.o3), v(iaqi.co), time);
    }
}
