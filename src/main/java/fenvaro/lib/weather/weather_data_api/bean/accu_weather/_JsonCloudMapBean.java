/*
 * Maps the AccuWeather satellite answer: one Satellite object with an image size and a list of
 * images, each holding a date string and an image URL.
 */
package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

import java.util.ArrayList;

/**
 * AccuWeather satellite image list (/accuweather/satellite, cloud_map.json).
 */
public class _JsonCloudMapBean {
    public _Satellite Satellite;

    public static class _Satellite {
        public String Size;
        public ArrayList<_Image> Images;
    }

    public static class _Image {
        public String Date;
        public String Url;
    }
}
