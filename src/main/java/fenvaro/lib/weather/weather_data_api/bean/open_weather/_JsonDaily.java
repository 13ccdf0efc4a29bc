/*
 * One class maps daily forecasts from two providers. OpenWeather answers fill cnt and list;
 * WeatherBit answers fill city_name, timezone, lat, lon and data. Fields that an answer lacks keep
 * their defaults of null or 0. OpenWeather days reuse the temperature and weather types of
 * _JsonOneCall, and WeatherBit days reuse the weather type of _JsonHourly.
 */
package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import java.util.ArrayList;

/**
 * Daily forecast file (Daily16 / daily16.json). OpenWeather fills list; WeatherBit fills data.
 */
public class _JsonDaily {
    public int cnt;
    public ArrayList<_daily> list;
    public String city_name;
    public String timezone;
    public double lat;
    public double lon;
    public ArrayList<_data> data;

    public static class _daily {
        public long dt;
        public long sunrise;
        public long sunset;
        public _JsonOneCall._temp temp;
        public _JsonOneCall._feels_like feels_like;
        public double pressure;
        public double humidity;
        public ArrayList<_JsonOneCall._weather> weather;
        /**
         * Wind speed, direction and gust sit directly on the day here rather than in a nested
         * object.
         */
        public double speed;
        public double deg;
        public double gust;
        public double clouds;
        public double pop;
        public double rain;
        public double snow;
    }

    /** One WeatherBit day. */
    public static class _data {
        public String valid_date;
        public long ts;
        public long sunrise_ts;
        public long sunset_ts;
        public long moonrise_ts;
        public long moonset_ts;
        public double temp;
        public double max_temp;
        public double min_temp;
        public double high_temp;
        public double low_temp;
        public double app_max_temp;
        public double app_min_temp;
        public double pop;
        public double precip;
        public double snow;
        public double rh;
        public double dewpt;
        public double pres;
        public double clouds;
        public double vis;
        public double uv;
        public double wind_spd;
        public double wind_gust_spd;
        public double wind_dir;
        public String wind_cdir;
        /**
         * A WeatherBit day has a single weather object, while an OpenWeather day has a list.
         */
        public _JsonHourly._wb_weather weather;
    }
}
