package app.tree;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.proxy.ProxyApi;
import app.weather2.WeatherCacheUtils;
import dao.CityDao;
import fenvaro.lib.weather.weather_data.module_management.room_database._CityDataEntity;
import fenvaro.lib.weather.weather_data.module_management.room_database._RoomDb;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;
import kotlin.io.FilesKt;
import model.CityData;
import storage.JsonParser;

/**
 * The user's city list: stored in the Room database (_RoomDb, table `_CityDataEntity`), read back
 * at start, kept in memory as CityEntry objects sorted by their order (top city first). Also holds
 * the selected data source ("datasource" in the data module's preferences), the city search
 * through the data proxy host, and the listeners of data updates.
 */
public final class CityManager {
    public static final String DB_NAME = "_WeatherDataRoomDb";

    /** Told of every city's successful and failed updates. */
    public interface UpdateListener {
        default void onUpdateDataSucceed(CityEntry city, int flags) {
        }

        default void onUpdateDataFailed(CityEntry city, int flags, boolean primary) {
        }
    }

    /** Told the outcome of adding a city. */
    public interface LookupListener {
        void onSucceed(CityInfo city, CityEntry entry);

        void onFailed(CityInfo city);

        /** The user gave up waiting for the lookup (Back on its loading dialog). */
        default void onCancel(CityInfo city) {
        }
    }

    /** A list change (type: 4 removed, 5 reordered, 1 added, 2 reloaded). */
    public static class Event {
        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public static class ChangeEvent extends Event {
        public ChangeEvent(int type) {
            super(type);
        }
    }

    /** Delivers list changes to observers on the main thread. */
    public static final class EventBus extends MutableLiveData<Event> {
        public void post(Event event) {
            postValue(event);
        }
    }

    /** Locating state: 0 idle, 1 locating, 2 located, 3 failed, 4 no permission or service. */
    public static final class LocationState extends MutableLiveData<Integer> {
        public static final LocationState INSTANCE = new LocationState();

        private LocationState() {
            super(0);
        }
    }

    public static final class StatusHolder {
        public static final MutableLiveData<Integer> status = LocationState.INSTANCE;
    }

    /** Saves a new data source choice; the switch runs on the data executor. */
    public static final class SourcePreference {
        public void save(int datasource) {
            synchronized (datasourceLock) {
                settingDatasource = true;
            }
            WeatherDataModule.executor.execute(new SetDatasourceTask(datasource));
        }
    }

    /** A pending add of a city: the query, the entry once added (null on failure), and a done flag. */
    public static final class CityLookupCallback {
        public final CityInfo query;
        public final LookupListener callback;
        public CityEntry result;
        public final boolean[] finished = new boolean[]{false};

        public CityLookupCallback(CityInfo query, LookupListener callback) {
            this.query = query;
            this.callback = callback;
        }

        /** Stores the outcome, wakes a waiting thread and tells the listener on the main thread. */
        public void complete(CityEntry entry) {
            synchronized (finished) {
                result = entry;
                finished[0] = true;
                finished.notifyAll();
            }
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new CallbackDispatchTask(this));
            }
        }

        /** True when the add has not completed yet, so its outcome is to be ignored. */
        public boolean cancel() {
            synchronized (finished) {
                return !finished[0];
            }
        }
    }

    /**
     * Delivers the outcome of adding one city to its screen once: the first of the add and the
     * timeout wins.
     */
    public static final class LookupHandler extends Handler {
        public final CityInfo city;
        public final LookupListener listener;
        private boolean delivered;

        public LookupHandler(CityInfo city, LookupListener listener) {
            super(Looper.getMainLooper());
            this.city = city;
            this.listener = listener;
        }

        /** Adds the city on the calling (worker) thread and posts the outcome. */
        public void lookup(boolean located) {
            final CityEntry entry = addCity(city, located);
            post(new Runnable() {
                @Override
                public void run() {
                    deliver(entry);
                }
            });
        }

        public synchronized boolean isDelivered() {
            return delivered;
        }

        /** Tells the listener; a null entry is a failure. Later calls do nothing. */
        public void deliver(CityEntry entry) {
            synchronized (this) {
                if (delivered) {
                    return;
                }
                delivered = true;
            }
            if (entry != null) {
                listener.onSucceed(city, entry);
            } else {
                listener.onFailed(city);
            }
        }
    }

    /** City search through the data proxy host, with a per-keyword cache. */
    public static final class CitySearch {
        public interface SearchResultListener {
            void onResult(String keyword, ArrayList<CityInfo> cities);
        }

        public static final HashMap<String, ArrayList<CityInfo>> cache = new HashMap<>();
        /** Cities offered before any search: every city found so far, most recent first. */
        public static final ArrayList<CityInfo> topCities = new ArrayList<>();

        private static ArrayList<CityInfo> request(boolean proxy, String path, ProxyApi.QueryBuilder query) {
            String url = ProxyApi.resolveHost(proxy) + path + ProxyApi.QueryBuilder.buildQuery(query);
            InputStream in = ProxyApi.openUrl(url);
            if (in == null) {
                return null;
            }
            try {
                ArrayList<_JsonCityBean> beans = new JsonParser<ArrayList<_JsonCityBean>>(new CityListTypeToken()).parse(in);
                if (beans == null) {
                    return null;
                }
                ArrayList<CityInfo> out = new ArrayList<>();
                for (_JsonCityBean bean : beans) {
                    CityInfo info = toCityInfo(bean);
                    if (info != null) {
                        out.add(info);
                    }
                }
                remember(out);
                return out;
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        /** Cities whose name matches the keyword; null when the host could not be asked. */
        public static ArrayList<CityInfo> search(boolean proxy, String keyword, String lang) {
            ProxyApi.QueryBuilder query = new ProxyApi.QueryBuilder();
            ProxyApi.QueryBuilder.addParam(query, "lang", lang);
            ProxyApi.QueryBuilder.addParam(query, "keyword", keyword);
            return request(proxy, "/accuweather/search?", query);
        }

        /** The city at a coordinate; preferred 1 asks the fixed host, 0 the stored one. */
        public static CityInfo searchByLatLon(double latitude, double longitude, int preferred) {
            ProxyApi.QueryBuilder query = new ProxyApi.QueryBuilder();
            ProxyApi.QueryBuilder.addParam(query, "lang", new locale.LanguageHelper().getLanguage());
            ProxyApi.QueryBuilder.addParam(query, "latlon", String.format(Locale.US, "%.7f,%.7f", latitude, longitude));
            String url = ProxyApi.resolveHost(preferred == 1) + "/accuweather/latlon?" + ProxyApi.QueryBuilder.buildQuery(query);
            InputStream in = ProxyApi.openUrl(url);
            if (in == null) {
                return null;
            }
            try {
                CityInfo info = toCityInfo(new JsonParser<_JsonCityBean>(new com.google.gson.reflect.TypeToken<_JsonCityBean>() {
                }).parse(in));
                if (info != null) {
                    remember(Collections.singletonList(info));
                }
                return info;
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        /** The nearest known city within 50 km of the coordinate, or null. */
        public static CityInfo searchNearest(boolean anyDistance, double latitude, double longitude) {
            CityInfo best = null;
            double bestKm = anyDistance ? Double.MAX_VALUE : 50;
            for (CityInfo c : getTopCities()) {
                double dLat = Math.toRadians(c.latitude - latitude);
                double dLon = Math.toRadians(c.longitude - longitude) * Math.cos(Math.toRadians(latitude));
                double km = Math.hypot(dLat, dLon) * 6371;
                if (km < bestKm) {
                    bestKm = km;
                    best = c;
                }
            }
            return best;
        }

        private static void remember(List<CityInfo> cities) {
            synchronized (topCities) {
                for (CityInfo c : cities) {
                    for (int i = topCities.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(topCities.get(i).cityKey, c.cityKey)) {
                            topCities.remove(i);
                        }
                    }
                    topCities.add(0, c);
                }
            }
        }

        public static ArrayList<CityInfo> getTopCities() {
            synchronized (topCities) {
                return new ArrayList<>(topCities);
            }
        }

        public static ArrayList<CityInfo> findAll() {
            return getTopCities();
        }
    }

    /** An AccuWeather location as a CityInfo; null when it has no key. */
    public static CityInfo toCityInfo(_JsonCityBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.Key)) {
            return null;
        }
        CityInfo info = new CityInfo();
        info.id = bean.Key;
        info.cityKey = bean.Key;
        info.name = bean.LocalizedName != null ? bean.LocalizedName : bean.EnglishName;
        info.cityName = info.name;
        info.displayName = info.name;
        if (bean.AdministrativeArea != null) {
            info.region = bean.AdministrativeArea.LocalizedName;
            info.adminArea = bean.AdministrativeArea.LocalizedName;
        }
        if (bean.Country != null) {
            info.country = bean.Country.LocalizedName;
            info.countryName = bean.Country.LocalizedName;
            info.countryCode = bean.Country.ID;
        }
        if (bean.GeoPosition != null) {
            info.latitude = bean.GeoPosition.Latitude;
            info.longitude = bean.GeoPosition.Longitude;
        }
        if (bean.TimeZone != null) {
            info.timeZone = bean.TimeZone.Name;
        }
        info.searchKey = (info.name + (info.region != null ? info.region : "")).replaceAll("\\s", "").toLowerCase(Locale.ROOT);
        return info;
    }

    // ------------------------------------------------------------------ state

    public static final ArrayList<CityEntry> cities = new ArrayList<>();
    public static final HashSet<UpdateListener> updateListeners = new HashSet<>();
    public static final Object datasourceLock = new Object();
    public static volatile boolean settingDatasource;
    public static final EventBus eventBus = new EventBus();
    public static final EventBus changeEvents = eventBus;
    public static final SourcePreference sourcePreference = new SourcePreference();

    private static _RoomDb database;
    private static boolean loaded;

    private CityManager() {
    }

    private static synchronized CityDao dao() {
        if (database == null) {
            Context context = (Context) WeatherDataModule.shadowApp;
            database = Room.databaseBuilder(context, _RoomDb.class, DB_NAME)
                    .addMigrations(_RoomDb.migration1to2, _RoomDb.migration2to3, _RoomDb.migration3to4, _RoomDb.migration4to5)
                    .allowMainThreadQueries()
                    .build();
        }
        return database.cityDao();
    }

    /** Reads the stored cities once. */
    public static void ensureLoaded() {
        synchronized (cities) {
            if (loaded) {
                return;
            }
            loaded = true;
            readCities();
        }
    }

    private static void readCities() {
        int provider = getDataSource();
        List<_CityDataEntity> rows;
        try {
            rows = dao().getAll();
        } catch (RuntimeException e) {
            Log.e("CityManager", "reading cities", e);
            rows = new ArrayList<>();
        }
        for (CityEntry old : cities) {
            old.release();
        }
        cities.clear();
        for (_CityDataEntity row : rows) {
            CityEntry entry = new CityEntry(toCityData(row), provider);
            cities.add(entry);
            entry.loadCachedAsync();
        }
        sort();
    }

    private static void sort() {
        Collections.sort(cities, new CityOrderComparator());
    }

    static CityData toCityData(_CityDataEntity row) {
        CityInfo info = new CityInfo();
        info.id = String.valueOf(row.cityId);
        info.cityKey = row.cityKey;
        info.name = row.cityName;
        info.cityName = row.cityName;
        info.displayName = row.locationName != null ? row.locationName : row.cityName;
        if (row.optionalLocationNamesBytes != null && row.optionalLocationNamesBytes.length > 0) {
            info.names = new ArrayList<>(Arrays.asList(new String(row.optionalLocationNamesBytes, StandardCharsets.UTF_8).split("\n")));
        }
        info.adminArea = row.adminName;
        info.region = row.regionName;
        info.countryName = row.countryName;
        info.country = row.countryName;
        info.countryCode = row.countryId;
        info.latitude = row.latitude;
        info.longitude = row.longitude;
        info.timeZone = row.timezoneGmtId != null ? row.timezoneGmtId
                : String.format(Locale.US, "GMT%+03d:%02d", (int) row.timezoneGmtOffset, Math.abs((int) Math.round(row.timezoneGmtOffset * 60) % 60));
        CityData cd = new CityData(row.cityId, info);
        cd.setAccuKey(row.Accu_CityKey);
        cd.apiKey = row.OpenWeather_CityKey;
        cd.setLocated(row.isLocatedCity);
        cd.isTop = row.isLocatedCity;
        cd.sortOrder = row.sort;
        return cd;
    }

    static _CityDataEntity toRow(CityData cd) {
        _CityDataEntity row = new _CityDataEntity();
        row.cityId = cd.id;
        row.sort = cd.sortOrder;
        row.locationName = cd.displayName;
        ArrayList<String> names = cd.getNames();
        row.optionalLocationNamesBytes = names.isEmpty() ? null : TextUtils.join("\n", names).getBytes(StandardCharsets.UTF_8);
        row.cityName = cd.name;
        row.isLocatedCity = cd.isLocated;
        TimeZone tz = cd.timeZone != null ? cd.timeZone : TimeZone.getDefault();
        row.timezoneGmtOffset = tz.getRawOffset() / 3600000.0;
        row.timezoneGmtId = tz.getID();
        row.adminName = cd.adminArea;
        row.countryName = cd.countryName;
        row.countryId = cd.countryCode;
        row.regionName = cd.region;
        row.latitude = cd.latitude;
        row.longitude = cd.longitude;
        row.cityKey = cd.cityKey;
        row.Accu_CityKey = cd.accuKey;
        row.OpenWeather_CityKey = cd.apiKey;
        row.LatLon_CityKey = String.format(Locale.US, "%.7f,%.7f", cd.latitude, cd.longitude);
        return row;
    }

    /** Stores the city's current values. */
    public static void saveCity(CityEntry entry) {
        try {
            dao().insert(toRow(entry.cityData));
        } catch (RuntimeException e) {
            Log.e("CityManager", "saving " + entry, e);
        }
    }

    /**
     * Adds a city to the list and stores it; a located city replaces the previous located one and
     * goes to the top. Returns the new entry, or null when the city could not be stored.
     */
    public static CityEntry addCity(CityInfo info, boolean located) {
        ensureLoaded();
        CityEntry entry;
        synchronized (cities) {
            int id = 1;
            int order = 0;
            CityEntry previousLocated = null;
            for (CityEntry e : cities) {
                id = Math.max(id, e.cityData.id + 1);
                order = Math.max(order, e.cityData.sortOrder + 1);
                if (e.cityData.isLocated) {
                    previousLocated = e;
                }
            }
            if (located && previousLocated != null) {
                id = previousLocated.cityData.id;
                order = previousLocated.cityData.sortOrder;
            }
            CityData cd = new CityData(id, info);
            cd.setAccuKey(info.cityKey != null && !info.cityKey.startsWith("FAKE-") ? info.cityKey : null);
            cd.setLocated(located);
            cd.isTop = located;
            cd.sortOrder = order;
            try {
                dao().insert(toRow(cd));
            } catch (RuntimeException e) {
                Log.e("CityManager", "adding " + info, e);
                return null;
            }
            if (located && previousLocated != null) {
                cities.remove(previousLocated);
                previousLocated.release();
                // The new place keeps the id, and with it the cache folder: the old place's downloads go.
                FilesKt.deleteRecursively(new File(WeatherCacheUtils.cityCacheDir(previousLocated.cityData.cacheKey, "")));
            }
            entry = new CityEntry(cd, getDataSource());
            cities.add(entry);
            sort();
        }
        entry.loadCachedAsync();
        eventBus.post(new ChangeEvent(1));
        return entry;
    }

    /** Removes the city from the list and from storage. */
    public static void deleteCity(CityData cityData) {
        synchronized (cities) {
            for (int i = cities.size() - 1; i >= 0; i--) {
                CityEntry e = cities.get(i);
                if (e.cityData.id == cityData.id) {
                    cities.remove(i);
                    e.release();
                }
            }
        }
        try {
            dao().delete(cityData.id);
        } catch (RuntimeException e) {
            Log.e("CityManager", "deleting " + cityData, e);
        }
    }

    /** Stores the order the entries have now (after a drag in the manage screen). */
    public static void saveOrder() {
        for (CityEntry e : getCities()) {
            saveCity(e);
        }
    }

    // ------------------------------------------------------------------ reads

    public static ArrayList<CityEntry> getCities() {
        ensureLoaded();
        synchronized (cities) {
            return new ArrayList<>(cities);
        }
    }

    public static int getCityCount() {
        ensureLoaded();
        synchronized (cities) {
            return cities.size();
        }
    }

    public static CityEntry getCity(int cityId) {
        ensureLoaded();
        synchronized (cities) {
            for (CityEntry e : cities) {
                if (e.cityData.id == cityId) {
                    return e;
                }
            }
        }
        return null;
    }

    public static CityEntry findCity(String cityId) {
        try {
            return getCity(Integer.parseInt(cityId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ data source

    /** The selected forecast source: 1 AccuWeather, 2 World Weather Online, 3 WeatherBit, 4 OpenWeather. */
    public static int getDataSource() {
        android.content.SharedPreferences prefs = WeatherDataModule.getPrefs();
        return prefs != null ? prefs.getInt("datasource", ResourceIds.mode) : ResourceIds.mode;
    }

    /** A setting of the data module's preferences, 0 when unset. */
    private static int setting(String key) {
        android.content.SharedPreferences prefs = WeatherDataModule.getPrefs();
        return prefs != null ? prefs.getInt(key, 0) : 0;
    }

    public static int getDisplayMode() {
        return setting("displayMode");
    }

    public static int getTempUnit() {
        return setting("tempUnit");
    }

    public static int getSettingsVersion() {
        return setting("settingsVersion");
    }

    /** Rebuilds every entry with the selected source and reads their caches again. */
    public static void reloadCities() {
        reloadCities(true);
    }

    public static void reloadCities(boolean notify) {
        synchronized (cities) {
            readCities();
        }
        synchronized (datasourceLock) {
            settingDatasource = false;
            datasourceLock.notifyAll();
        }
        if (notify) {
            eventBus.post(new ChangeEvent(2));
        }
    }

    /** Downloads whatever is outdated for every city. */
    public static void refreshAll() {
        for (CityEntry e : getCities()) {
            int flags = e.getOutdatedFlags(CityEntry.ALL & ~CityEntry.DATASOURCES);
            if (flags != 0) {
                e.requestUpdate(flags);
            }
        }
    }

    /** Tells the update listeners that the kinds in flags failed for the city. */
    public static void markUpdateFailed(CityEntry entry, int flags, boolean primary) {
        ArrayList<UpdateListener> listeners;
        synchronized (updateListeners) {
            listeners = new ArrayList<>(updateListeners);
        }
        for (UpdateListener l : listeners) {
            l.onUpdateDataFailed(entry, flags, primary);
        }
    }

    public static void addUpdateListener(UpdateListener listener) {
        synchronized (updateListeners) {
            updateListeners.add(listener);
        }
    }

    public static void removeUpdateListener(UpdateListener listener) {
        synchronized (updateListeners) {
            updateListeners.remove(listener);
        }
    }
}
