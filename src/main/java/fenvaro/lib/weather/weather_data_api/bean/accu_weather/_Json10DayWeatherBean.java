/*
 * Maps the AccuWeather daily forecast answer, a headline plus a list of days, with field names
 * equal to the JSON keys, capitals included. The nested _Value, _Range, _Wind and _Direction types
 * are also used by _JsonHourWeatherBean, so changing them changes both mappings.
 */
package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

import java.util.ArrayList;

/**
 * AccuWeather daily forecast (/accuweather/daily, daily10.json).
 */
public class _Json10DayWeatherBean {
    public _Headline Headline;
    public ArrayList<_DailyForecast> DailyForecasts;

    public static class _Headline {
        public String Text;
        public String Category;
        public long EffectiveEpochDate;
    }

    public static class _Value {
        /**
         * _Value pairs a number with its unit string and is used for temperatures, speeds and
         * precipitation amounts.
         */
        public double Value;
        public String Unit;
    }

    public static class _Range {
        /**
         * _Range holds the low and high of one day as two _Value objects.
         */
        public _Value Minimum;
        public _Value Maximum;
    }

    public static class _Rise {
        public long EpochRise;
        public long EpochSet;
        public String Phase;
    }

    public static class _Direction {
        public double Degrees;
        public String Localized;
        public String English;
    }

    public static class _Wind {
        public _Value Speed;
        public _Direction Direction;
    }

    /**
     * A _HalfDay is filled twice per day, once as Day and once as Night, each with its own icon,
     * phrases, probabilities, wind and amounts.
     */
    public static class _HalfDay {
        public int Icon;
        public String IconPhrase;
        public String ShortPhrase;
        public String LongPhrase;
        public double PrecipitationProbability;
        public double RainProbability;
        public double SnowProbability;
        public double IceProbability;
        public _Wind Wind;
        public _Wind WindGust;
        public _Value TotalLiquid;
        public _Value Rain;
        public _Value Snow;
        public _Value Ice;
        public double CloudCover;
    }

    public static class _AirAndPollen {
        public String Name;
        public double Value;
        public String Category;
        public int CategoryValue;
    }

    public static class _DailyForecast {
        public String Date;
        public long EpochDate;
        public _Rise Sun;
        public _Rise Moon;
        public _Range Temperature;
        public _Range RealFeelTemperature;
        public double HoursOfSun;
        public _HalfDay Day;
        public _HalfDay Night;
        /**
         * Each day carries its own list of air quality and pollen entries.
         */
        public ArrayList<_AirAndPollen> AirAndPollen;
    }
}
