package fenvaro.lib.weather.weather_data_api.bean.top_city;

/**
 * One city of the built-in top-city list.
 */
public class _JsonLocalTopCityBean {
    public String key;
    public String name;
    public String region;
    public String country;
    public String countryCode;
    public double latitude;
    public double longitude;
    public String timeZone;
}
