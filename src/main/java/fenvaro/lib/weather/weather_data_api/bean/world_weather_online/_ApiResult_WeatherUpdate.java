/*
 * Plain holder for the World Weather Online all-in-one answer. Almost every value, numbers
 * included, is a String, so readers must parse temperatures, speeds and percentages themselves and
 * must handle a missing or malformed value. Single records such as the request, the current
 * condition and the time zone come wrapped in lists, so readers must take an element and check for
 * an empty or null list.
 */
package fenvaro.lib.weather.weather_data_api.bean.world_weather_online;

import java.util.ArrayList;

/**
 * World Weather Online all-in-one answer (/worldweatheronline/aio, AllInOne.json): current
 * condition, days with hours and astronomy, alerts, time zone.
 */
public class _ApiResult_WeatherUpdate {
    public _data data;

    public static class _value {
        public String value;
    }

    public static class _request {
        public String type;
        public String query;
    }

    public static class _current_condition {
        public String observation_time;
        public String temp_C;
        public String FeelsLikeC;
        public String weatherCode;
        /**
         * A list of value objects rather than a plain string, because the JSON nests the text one
         * level deeper.
         */
        public ArrayList<_value> weatherDesc;
        public String windspeedKmph;
        public String winddirDegree;
        public String winddir16Point;
        public String precipMM;
        public String humidity;
        public String visibility;
        public String pressure;
        public String cloudcover;
        public String uvIndex;
    }

    public static class _astronomy {
        /**
         * Times of day as text, so they carry no date; the date comes from the date field of the
         * enclosing day.
         */
        public String sunrise;
        public String sunset;
        public String moonrise;
        public String moonset;
        public String moon_phase;
        public String moon_illumination;
    }

    public static class _hourly {
        public String time;
        public String tempC;
        public String FeelsLikeC;
        public String HeatIndexC;
        public String DewPointC;
        public String WindChillC;
        public String windspeedKmph;
        public String WindGustKmph;
        public String winddirDegree;
        public String winddir16Point;
        public String weatherCode;
        public ArrayList<_value> weatherDesc;
        public String precipMM;
        public String humidity;
        public String visibility;
        public String pressure;
        public String cloudcover;
        public String chanceofrain;
        public String chanceofsnow;
        public String uvIndex;
    }

    public static class _weather {
        public String date;
        public String maxtempC;
        public String mintempC;
        public String avgtempC;
        public String sunHour;
        public String uvIndex;
        public ArrayList<_astronomy> astronomy;
        public ArrayList<_hourly> hourly;
    }

    public static class _alert {
        public String headline;
        public String msgType;
        public String severity;
        public String urgency;
        public String areas;
        public String category;
        public String certainty;
        public String event;
        public String note;
        /**
         * effective and expires stay text, which the reader must parse.
         */
        public String effective;
        public String expires;
        public String desc;
        public String instruction;
    }

    public static class _alerts {
        public ArrayList<_alert> alert;
    }

    public static class _time_zone {
        public String localtime;
        /**
         * utcOffset is text here, unlike the numeric offsets of the other beans.
         */
        public String utcOffset;
        public String zone;
    }

    public static class _data {
        public ArrayList<_request> request;
        public ArrayList<_current_condition> current_condition;
        public ArrayList<_weather> weather;
        public _alerts alerts;
        public ArrayList<_time_zone> time_zone;
    }
}
