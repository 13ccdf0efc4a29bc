/*
 * Plain holder for one entry of the built-in top-city list: key, names, region, country,
 * coordinates and time zone. Most facts appear twice, under a plain field and under an a1..a5,
 * localized or English field, and nothing here keeps the pairs in step.
 */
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
    public String a1_cityKey;
    public String a2_cityLocalizedName;
    public String a3_cityEnglishName;
    public double a4_cityLatitude;
    public double a5_cityLongitude;
    /** Offset from GMT in hours. */
    public double timezoneGmtOffset;
    public String timezoneName;
    public String countryId;
    public String countryLocalizedName;
    public String countryEnglishName;
    public String regionLocalizedName;
    public String regionEnglishName;
    public String adminLocalizedName;
    public String adminEnglishName;
}
