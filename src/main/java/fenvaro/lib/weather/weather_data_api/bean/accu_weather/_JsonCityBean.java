/*
 * Maps one AccuWeather location object, with nested classes for the country and administrative
 * area names, the coordinates and the time zone; field names equal the JSON keys, capitals
 * included.
 */
package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One AccuWeather location (/accuweather/latlon answer and each city of a search).
 */
public class _JsonCityBean {
    public String Key;
    public String Type;
    public int Rank;
    public String LocalizedName;
    public String EnglishName;
    public _Area Country;
    public _Area AdministrativeArea;
    public _GeoPosition GeoPosition;
    public _TimeZone TimeZone;

    public static class _Area {
        public String ID;
        public String LocalizedName;
        public String EnglishName;
    }

    public static class _GeoPosition {
        public double Latitude;
        public double Longitude;
    }

    public static class _TimeZone {
        public String Code;
        public String Name;
        /**
         * GmtOffset is a double, so a half-hour zone such as 5.5 fits.
         */
        public double GmtOffset;
    }
}
