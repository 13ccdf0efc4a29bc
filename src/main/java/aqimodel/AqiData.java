package aqimodel;

import java.util.List;

/**
 * Body of the air-quality map request: the stations inside the requested bounds.
 */
public class AqiData {
    public String status;
    public List<Station> data;

    public static class Station {
        public double lat;
        public double lon;
        public int uid;
        public String aqi;
        public Info station;
    }

    public static class Info {
        public String name;
    }
}
