/*
 * One class maps hourly forecasts from two providers. OpenWeather answers fill cnt and list, with
 * nested main, wind, clouds and sys objects. WeatherBit answers fill city_name, timezone and data.
 * Fields that an answer lacks keep their defaults of null or 0.
 */
package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import java.util.ArrayList;

/**
 * Hourly forecast file (Hourly96 / hourly120.json). OpenWeather fills list; WeatherBit fills data.
 */
public class _JsonHourly {
    public int cnt;
    public ArrayList<_hourly> list;
    public String city_name;
    public String timezone;
    public ArrayList<_data> data;

    public static class _main {
        public double temp;
        public double feels_like;
        public double temp_min;
        public double temp_max;
        public double pressure;
        public double humidity;
    }

    public static class _wind {
        public double speed;
        public double deg;
        public double gust;
    }

    public static class _clouds {
        public double all;
    }

    public static class _sys {
        public String pod;
    }

    public static class _hourly {
        public long dt;
        public _main main;
        public ArrayList<_JsonOneCall._weather> weather;
        /**
         * SerializedName maps the JSON key clouds onto the field named cloud; without it Gson
         * would look for a key named cloud and leave the field null.
         */
        @com.google.gson.annotations.SerializedName("clouds")
        public _clouds cloud;
        public _wind wind;
        public double visibility;
        public double pop;
        public _sys sys;
        public String dt_txt;
    }

    /**
     * _wb_weather is the WeatherBit weather block of an hour; _JsonDaily days reuse it, so changes
     * here affect both.
     */
    public static class _wb_weather {
        public String icon;
        public int code;
        public String description;
    }

    /** One WeatherBit hour. */
    public static class _data {
        public long ts;
        public String timestamp_local;
        public String timestamp_utc;
        public double temp;
        public double app_temp;
        public double rh;
        public double dewpt;
        public double pres;
        public double clouds;
        public double vis;
        public double uv;
        public double pop;
        public double precip;
        public double snow;
        public double wind_spd;
        public double wind_gust_spd;
        public double wind_dir;
        public String wind_cdir;
        public String pod;
        /**
         * A WeatherBit hour has a single weather object, while an OpenWeather hour has a list.
         */
        public _wb_weather weather;
    }
}
