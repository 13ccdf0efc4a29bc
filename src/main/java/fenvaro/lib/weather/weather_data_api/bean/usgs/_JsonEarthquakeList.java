/*
 * Plain holder for a USGS GeoJSON earthquake feed: metadata about the feed and a list of features,
 * each with its properties and a point geometry.
 */
package fenvaro.lib.weather.weather_data_api.bean.usgs;

import java.util.List;

/**
 * USGS GeoJSON earthquake summary feed.
 */
public class _JsonEarthquakeList {
    public String type;
    public _metadata metadata;
    public List<_features> features;

    public static class _metadata {
        public long generated;
        public String title;
        public int count;
    }

    public static class _properties {
        /**
         * The magnitude on the scale named by magType.
         */
        public double mag;
        public String place;
        /**
         * USGS feeds give time and updated in milliseconds since the epoch, not in seconds like
         * the OpenWeather beans.
         */
        public long time;
        public long updated;
        public String url;
        public String title;
        public String magType;
        public int tsunami;
    }

    public static class _geometry {
        public String type;
        /** GeoJSON order: longitude, latitude, depth. */
        public double[] coordinates;
    }

    public static class _features {
        public String type;
        public String id;
        public _properties properties;
        public _geometry geometry;
    }
}
