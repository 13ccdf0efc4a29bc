/*
 * Plain holder for a World Weather Online city search answer: a list of results that give names
 * through lists of value objects. Coordinates and population arrive as strings that the caller
 * must parse.
 */
package fenvaro.lib.weather.weather_data_api.bean.world_weather_online;

import java.util.ArrayList;

/**
 * World Weather Online city search answer.
 */
public class _ApiResult_LocationSearch {
    public _search_api search_api;

    public static class _value {
        public String value;
    }

    public static class _search_api {
        public ArrayList<_result> result;
    }

    public static class _result {
        public ArrayList<_value> areaName;
        public ArrayList<_value> country;
        public ArrayList<_value> region;
        public String latitude;
        public String longitude;
        public String population;
        public ArrayList<_value> timezone;
    }
}
