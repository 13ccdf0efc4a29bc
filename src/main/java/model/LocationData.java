package model;

/**
 * A place handed to the map and web screens: the city it is.
 */
public class LocationData {
    public static final class Config {
        public static boolean debug;
    }

    public final CityData city;

    public LocationData(CityData city) {
        this.city = city;
    }

    public CityData getCity() {
        return city;
    }

    public CityData getCityData() {
        return city;
    }

    public CityData getLocation() {
        return city;
    }
}
