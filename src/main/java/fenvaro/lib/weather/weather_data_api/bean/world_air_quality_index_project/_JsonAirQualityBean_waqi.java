/*
 * Plain holder for a World Air Quality Index feed answer: a status string and a data block with
 * the overall index, the dominant pollutant, the station's city, single readings and a daily
 * forecast per pollutant.
 */
package fenvaro.lib.weather.weather_data_api.bean.world_air_quality_index_project;

import java.util.ArrayList;

/**
 * World Air Quality Index feed answer (feed/geo:LAT;LON/).
 */
public class _JsonAirQualityBean_waqi {
    public String status;
    public _data data;

    /**
     * Each reading is wrapped in an object that holds one value v, so a pollutant the station does
     * not report stays null instead of reading as zero.
     */
    public static class _v {
        public double v;
    }

    public static class _city {
        public String name;
        public double[] geo;
        public String url;
    }

    public static class _iaqi {
        public _v pm25;
        public _v pm10;
        public _v o3;
        public _v no2;
        public _v so2;
        public _v co;
        public _v t;
        public _v h;
        public _v p;
        public _v w;
    }

    public static class _time {
        public String s;
        public String tz;
        public long v;
        public String iso;
    }

    public static class _day {
        public int avg;
        public String day;
        public int max;
        public int min;
    }

    public static class _daily {
        public ArrayList<_day> pm25;
        public ArrayList<_day> pm10;
        public ArrayList<_day> o3;
        public ArrayList<_day> uvi;
    }

    public static class _forecast {
        public _daily daily;
    }

    public static class _data {
        public int aqi;
        public int idx;
        public String dominentpol;
        public _city city;
        public _iaqi iaqi;
        public _time time;
        public _forecast forecast;
    }
}
