package app.tree;

import java.util.ArrayList;

/**
 * A city as found by a search or a location lookup, before it is added to the city list: names,
 * area, coordinates, time zone id and the data provider's city key.
 */
public class CityInfo {
    /** The city's id as text; a place without a found city gets "FAKE-lat,lon". */
    public String id;
    public String cityKey;
    public String locationKey;
    public String name;
    public String cityName;
    public String displayName;
    public ArrayList<String> names = new ArrayList<>();
    public String district;
    public String region;
    public String adminArea;
    public String country;
    public String countryName;
    public String countryCode;
    public String code;
    public String searchKey = "";
    /** Name lowercased with whitespace removed, for matching a search. */
    public String searchName;
    public String countryId;
    public String regionName;
    public String adminName;
    public double latitude;
    public double longitude;
    /** Time zone id, e.g. "Europe/London" or "GMT+01:00". */
    public String timeZone;
    /** Offset from GMT in hours. */
    public double gmtOffset;
    public String timezoneName;
    public String source;
    public String category;
    public String priority;
    public String tag;
    public String note;

    @Override
    public String toString() {
        return "CityInfo{" + id + " " + name + ", " + region + ", " + country + " (" + latitude + "," + longitude + ")}";
    }
}
