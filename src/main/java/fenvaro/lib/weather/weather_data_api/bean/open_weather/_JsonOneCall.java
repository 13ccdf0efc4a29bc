/*
 * Plain holder for an OpenWeather one-call answer: the location, its time zone, and lists of
 * hourly and daily entries, each with a nested list of weather conditions. The nested classes
 * mirror the answer's JSON objects one to one, and every field name is spelled exactly as its JSON
 * key, underscores included. Numbers are Java primitives, so a key absent from the answer reads as
 * zero, not null.
 */
package fenvaro.lib.weather.weather_data_api.bean.open_weather;

import java.util.ArrayList;

/**
 * OpenWeather one-call answer (/openweather/aio): hourly and daily arrays, times in Unix seconds.
 */
public class _JsonOneCall {
    public double lat;
    public double lon;
    public String timezone;
    public long timezone_offset;
    public ArrayList<_hourly> hourly;
    public ArrayList<_daily> daily;

    public static class _weather {
        public int id;
        public String main;
        public String description;
        public String icon;
    }

    public static class _temp {
        public double day;
        public double min;
        public double max;
        public double night;
        public double eve;
        public double morn;
    }

    public static class _feels_like {
        public double day;
        public double night;
        public double eve;
        public double morn;
    }

    public static class _hourly {
        public long dt;
        public double temp;
        public double feels_like;
        public double pressure;
        public double humidity;
        public double dew_point;
        public double uvi;
        public double clouds;
        public double visibility;
        public double wind_speed;
        public double wind_deg;
        public double wind_gust;
        public double pop;
        /**
         * A list rather than one value, so code that wants a single condition must take an element
         * and handle an empty or null list.
         */
        public ArrayList<_weather> weather;
        /** Set by OpenWeatherParser.parseOneCall from the days' sunrise and sunset; not in the JSON. */
        public transient boolean _parse_isDay;
    }

    public static class _daily {
        public long dt;
        public long sunrise;
        public long sunset;
        public long moonrise;
        public long moonset;
        public double moon_phase;
        public _temp temp;
        public _feels_like feels_like;
        public double pressure;
        public double humidity;
        public double dew_point;
        public double wind_speed;
        public double wind_deg;
        public double wind_gust;
        public ArrayList<_weather> weather;
        public double clouds;
        public double pop;
        /**
         * A primitive, so an absent amount cannot be told apart from zero.
         */
        public double rain;
        public double snow;
        public double uvi;
    }
}
