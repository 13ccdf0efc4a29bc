/*
 * A plain holder for one stored city: display and admin names, coordinates, timezone, one city key
 * per weather provider, and two byte arrays for extra names and settings.
 */
package fenvaro.lib.weather.weather_data.module_management.room_database;

/**
 * One stored city: a row of the `_CityDataEntity` table (see _RoomDb_Impl for the columns).
 */
public class _CityDataEntity {
    public int cityId;
    public int sort;
    public String locationName;
    public byte[] optionalLocationNamesBytes;
    public String cityName;
    public boolean isLocatedCity;
    /**
     * The offset is a double, so zones offset by a fraction of an hour fit.
     */
    public double timezoneGmtOffset;
    public String timezoneGmtId;
    public String adminName;
    public String countryName;
    public String countryId;
    public String regionName;
    public double latitude;
    public double longitude;
    public String cityKey;
    public String Accu_CityKey;
    public String WorldWeatherOnline_CityKey;
    public String WeatherBit_CityKey;
    public String OpenWeather_CityKey;
    public String LatLon_CityKey;
    public byte[] settingsBytes;
}
