package model;

import java.util.ArrayList;
import java.util.TimeZone;

import app.tree.CityInfo;

/**
 * A city of the user's list as the data sources and screens read it. The same value is kept under
 * the several names the code uses (id and cityId; name, cityName, displayName, locationName;
 * the cache directory key under cacheDir, cacheKey, cacheRoot, dataDir, dirKey; the AccuWeather
 * key under accuKey and locationKey).
 */
public class CityData {
    /** Display switches of a city's detail screens. */
    public static final class Details {
        public boolean enabled;
    }

    public final int id;
    public final int cityId;
    public String name;
    public String cityName;
    public String displayName;
    public String locationName;
    public final ArrayList<String> names = new ArrayList<>();
    public String district;
    public String region;
    public String adminArea;
    public String country;
    public String countryName;
    public String countryCode;
    public String code;
    public double latitude;
    public double longitude;
    public double lat;
    public double lng;
    public TimeZone timeZone;
    /** Cache directory key: cache files go to WeatherDataDownload/city-KEY/PROVIDER. */
    public final String cacheDir, cacheKey, cacheRoot, dataDir, dirKey;
    /** The proxy host's city key (sent as citykey for WeatherBit, World Weather Online, OpenWeather). */
    public String cityKey;
    /** The AccuWeather location key. */
    public String accuKey;
    public String locationKey;
    /** The OpenWeather city key. */
    public String apiKey;
    /** The id the parsers stamp on the forecast items (the city's id). */
    public final int language;
    public boolean isLocated;
    public boolean located;
    public boolean isLocation;
    public boolean isTop;
    public int sortOrder;
    public String source;
    public String category;
    public String priority;
    public String tag;
    public String note;
    public final Details details = new Details();

    public CityData(int id, CityInfo info) {
        this.id = id;
        this.cityId = id;
        this.language = id;
        this.cacheDir = String.valueOf(id);
        this.cacheKey = cacheDir;
        this.cacheRoot = cacheDir;
        this.dataDir = cacheDir;
        this.dirKey = cacheDir;
        this.name = info.name != null ? info.name : info.cityName;
        this.cityName = info.cityName != null ? info.cityName : this.name;
        this.displayName = info.displayName != null ? info.displayName : this.name;
        this.locationName = this.displayName;
        if (info.names != null) {
            this.names.addAll(info.names);
        }
        this.district = info.district;
        this.region = info.region != null ? info.region : info.adminArea;
        this.adminArea = info.adminArea != null ? info.adminArea : this.region;
        this.country = info.country != null ? info.country : info.countryName;
        this.countryName = info.countryName != null ? info.countryName : this.country;
        this.countryCode = info.countryCode;
        this.code = info.code;
        setLocation(info.latitude, info.longitude);
        this.timeZone = TimeZone.getTimeZone(info.timeZone != null ? info.timeZone : TimeZone.getDefault().getID());
        this.cityKey = info.cityKey;
        this.source = info.source;
        this.category = info.category;
        this.priority = info.priority;
        this.tag = info.tag;
        this.note = info.note;
    }

    public final void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.lat = latitude;
        this.longitude = longitude;
        this.lng = longitude;
    }

    public final void setAccuKey(String key) {
        this.accuKey = key;
        this.locationKey = key;
    }

    public final void setLocated(boolean located) {
        this.isLocated = located;
        this.located = located;
        this.isLocation = located;
    }

    /** A copy of the place names, taken under the names lock. */
    public ArrayList<String> getNames() {
        synchronized (names) {
            return new ArrayList<>(names);
        }
    }

    @Override
    public String toString() {
        return "CityData{" + id + " " + name + " (" + latitude + "," + longitude + ")}";
    }
}
