package app.tree;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;

import app.weather2.WeatherSources;
import cache.CachedWeather;
import model.AirQualityData;
import model.CityData;
import model.DailyForecast;
import model.EarthquakeInfo;
import model.HealthIndex;
import model.HourlyWeather;
import model.LocationData;
import model.WeatherAlert;
import model.WeatherResult;

/**
 * One city of the list with its data: the forecast of the selected source, air quality, alerts,
 * life indices, the cloud map, earthquakes and the per-source preview. Each kind of data has a
 * flag bit; getOutdatedFlags tells which kinds are missing or stale, requestUpdate downloads them
 * on the data executor and reports the outcome to the callbacks on the main thread.
 * The city itself is reachable under the names the screens use (cityData, city, data, info,
 * location, current, cityInfo).
 */
public class CityEntry extends LocationData {
    public static final int FORECAST = 8;
    public static final int LIFE_INDEX = 16;
    public static final int CLOUD_MAP = 128;
    public static final int AIR_QUALITY = 64;
    public static final int EARTHQUAKE = 256;
    public static final int ALERTS = 32;
    public static final int DATASOURCES = 512;
    public static final int ALL = FORECAST | LIFE_INDEX | CLOUD_MAP | AIR_QUALITY | EARTHQUAKE | ALERTS | DATASOURCES;

    /** Told on the main thread when an update of some kinds (flag bits) succeeded or failed. */
    public interface UpdateCallback {
        default void onUpdateSucceed(int flags) {
        }

        default void onUpdateFailed(int flags, boolean primary) {
        }
    }

    /** Sets a view state flag. */
    public static final class ViewState {
        public static void setValue(MutableLiveData<Boolean> state, boolean value) {
            state.setValue(value);
        }
    }

    /** Sets the shown/hidden state of one of the entry's views. */
    public static final class ViewUpdater {
        public static void update(MutableLiveData<Boolean> view, boolean value) {
            view.setValue(value);
        }
    }

    /** Gives the notifiers the entry whose forecast they read. */
    public static final class ForecastHolder {
        public final CityEntry data;

        ForecastHolder(CityEntry data) {
            this.data = data;
        }

        /**
         * The alert to push for the city: its first weather alert, else its first earthquake;
         * null when it has neither.
         */
        public Object getLatestAlert() {
            ArrayList<WeatherAlert> alerts = data.getAlerts();
            if (alerts != null && !alerts.isEmpty()) {
                return alerts.get(0);
            }
            ArrayList<EarthquakeInfo> earthquakes = data.getEarthquakes();
            if (earthquakes != null && !earthquakes.isEmpty()) {
                return earthquakes.get(0);
            }
            return null;
        }
    }

    /** The entry's place in the list. */
    public final class SortInfo {
        public void setIndex(int index) {
            cityData.sortOrder = index;
        }

        public int getIndex() {
            return cityData.sortOrder;
        }
    }

    /** The city's alerts as the main screen reads them. */
    public final class AlarmInfo {
        /** The alerts in force, or null when there are none. */
        public ArrayList<WeatherAlert> getDetail() {
            ArrayList<WeatherAlert> alerts = getAlerts();
            return alerts.isEmpty() ? null : alerts;
        }
    }

    public final CityData cityData;
    public final CityData city;
    public final CityData data;
    public final CityData info;
    public final CityData location;
    public final CityData current;
    public final CityData cityInfo;

    public final ArrayList<UpdateCallback> callbacks = new ArrayList<>();
    public boolean dispatching;
    public final MutableLiveData<Boolean> flagU = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> flagV = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> flagW = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> flagX = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> flagY = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> primaryView = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> secondaryView = new MutableLiveData<>(false);
    public final ForecastHolder forecast = new ForecastHolder(this);
    public final SortInfo sortInfo = new SortInfo();
    public final AlarmInfo alarmInfo = new AlarmInfo();
    public final CityData.Details details;

    final WeatherSources sources;
    /** Kinds being downloaded now; a kind is not requested twice at once. */
    private int updating;
    private int status;
    private boolean released;

    private volatile Object forecastData;
    private volatile AirQualityData airQuality;
    private volatile CachedWeather cachedWeather;
    private volatile ArrayList<HealthIndex> healthIndices;
    private volatile Object cloudMap;
    private volatile ArrayList<EarthquakeInfo> earthquakes;
    private volatile SparseArray<WeatherResult> sourceResults;

    public CityEntry(CityData cityData, int provider) {
        super(cityData);
        this.cityData = cityData;
        this.city = cityData;
        this.data = cityData;
        this.info = cityData;
        this.location = cityData;
        this.current = cityData;
        this.cityInfo = cityData;
        this.details = cityData.details;
        this.sources = new WeatherSources(provider);
    }

    // ------------------------------------------------------------------ callbacks

    public void addUpdateCallback(UpdateCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public void addUpdateListener(UpdateCallback callback) {
        addUpdateCallback(callback);
    }

    public void addListener(UpdateCallback callback) {
        addUpdateCallback(callback);
    }

    public void removeUpdateCallback(UpdateCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    public void removeCallback(UpdateCallback callback) {
        removeUpdateCallback(callback);
    }

    // ------------------------------------------------------------------ data

    @SuppressWarnings("rawtypes")
    private WeatherSources.DataSource sourceOf(int flag) {
        switch (flag) {
            case FORECAST:
                return sources.primarySource;
            case LIFE_INDEX:
                return sources.defaultSource;
            case CLOUD_MAP:
                return sources.cloudMapSource;
            case AIR_QUALITY:
                return sources.secondarySource;
            case EARTHQUAKE:
                return sources.tertiarySource;
            case ALERTS:
                return sources.cachedSource;
            case DATASOURCES:
                return sources.fallbackSource;
            default:
                return null;
        }
    }

    private Object valueOf(int flag) {
        switch (flag) {
            case FORECAST:
                return forecastData;
            case LIFE_INDEX:
                return healthIndices;
            case CLOUD_MAP:
                return cloudMap;
            case AIR_QUALITY:
                return airQuality;
            case EARTHQUAKE:
                return earthquakes;
            case ALERTS:
                return cachedWeather;
            case DATASOURCES:
                return sourceResults;
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void store(int flag, Object value) {
        switch (flag) {
            case FORECAST:
                forecastData = value;
                break;
            case LIFE_INDEX:
                healthIndices = (ArrayList<HealthIndex>) value;
                break;
            case CLOUD_MAP:
                cloudMap = value;
                break;
            case AIR_QUALITY:
                airQuality = (AirQualityData) value;
                break;
            case EARTHQUAKE:
                earthquakes = (ArrayList<EarthquakeInfo>) value;
                break;
            case ALERTS:
                cachedWeather = (CachedWeather) value;
                break;
            case DATASOURCES:
                sourceResults = (SparseArray<WeatherResult>) value;
                break;
            default:
                break;
        }
    }

    /** True when a loaded value holds something to show. */
    private static boolean hasContent(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof q0.c_2) {
            return ((q0.c_2<?, ?>) value).a != null || ((q0.c_2<?, ?>) value).b != null;
        }
        if (value instanceof SparseArray) {
            SparseArray<?> results = (SparseArray<?>) value;
            for (int i = 0; i < results.size(); i++) {
                Object result = results.valueAt(i);
                if (result instanceof WeatherResult && hasContent(((WeatherResult) result).data)) {
                    return true;
                }
            }
            return false;
        }
        if (value instanceof CachedWeather) {
            return ((CachedWeather) value).alerts != null;
        }
        return true;
    }

    /**
     * The kinds of mask whose data is missing or no longer fresh. Kinds the city cannot have
     * (for example AccuWeather data without a key that cannot be resolved) are still reported,
     * and their update fails.
     */
    @SuppressWarnings("unchecked")
    public int getOutdatedFlags(int mask) {
        int out = 0;
        for (int flag = FORECAST; flag <= DATASOURCES; flag <<= 1) {
            if ((mask & flag) == 0) {
                continue;
            }
            Object value = valueOf(flag);
            WeatherSources.DataSource source = sourceOf(flag);
            boolean fresh;
            try {
                fresh = hasContent(value) && source.isFresh(cityData, value);
            } catch (RuntimeException e) {
                fresh = false;
            }
            if (!fresh) {
                out |= flag;
            }
        }
        return out;
    }

    public int getPendingUpdates(int mask) {
        return getOutdatedFlags(mask);
    }

    public int getUpdateFlags(int mask) {
        return getOutdatedFlags(mask);
    }

    public int pendingUpdates(int mask) {
        return getOutdatedFlags(mask);
    }

    public int checkUpdate(int mask) {
        return getOutdatedFlags(mask);
    }

    public void startUpdate(int flags) {
        requestUpdate(flags);
    }

    /** A status code set by the notification (8 while it shows this city). */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /** Stops callbacks once the city is removed from the list. */
    public void release() {
        released = true;
        synchronized (callbacks) {
            callbacks.clear();
        }
    }

    /** Reads every kind from the download cache on the data executor, then tells the callbacks. */
    void loadCachedAsync() {
        WeatherDataModule.executor.execute(new Runnable() {
            @Override
            @SuppressWarnings("rawtypes")
            public void run() {
                int loaded = 0;
                for (int flag = FORECAST; flag <= DATASOURCES; flag <<= 1) {
                    WeatherSources.DataSource source = sourceOf(flag);
                    try {
                        Object value = source.loadCached(cityData);
                        if (hasContent(value)) {
                            store(flag, value);
                            loaded |= flag;
                        }
                    } catch (RuntimeException e) {
                        android.util.Log.w("CityEntry", "loadCached " + flag + " " + cityData, e);
                    }
                }
                if (loaded != 0 && !released) {
                    new Handler(Looper.getMainLooper()).post(new UpdateSucceedTask(CityEntry.this, loaded));
                }
            }
        });
    }

    /**
     * Downloads the kinds in flags that are not already being downloaded. Success and failure
     * are posted to the main thread: UpdateSucceedTask with the kinds that now have data,
     * UpdateFailedTask with the forecast as primary failure and the others as secondary.
     */
    public void requestUpdate(final int flags) {
        final int todo;
        synchronized (this) {
            todo = flags & ALL & ~updating;
            updating |= todo;
        }
        if (todo == 0) {
            return;
        }
        WeatherDataModule.executor.execute(new Runnable() {
            @Override
            @SuppressWarnings({"rawtypes", "unchecked"})
            public void run() {
                int ok = 0;
                int failed = 0;
                try {
                    // resolve the AccuWeather key first when the city has none yet
                    HashMap<String, String> params = new HashMap<>();
                    try {
                        sources.defaultSource.augmentParams(cityData, params);
                    } catch (RuntimeException e) {
                        android.util.Log.w("CityEntry", "city key " + cityData, e);
                    }
                    String accuKey = params.get("_Accu_CityKey");
                    if (accuKey != null) {
                        cityData.setAccuKey(accuKey);
                        CityManager.saveCity(CityEntry.this);
                    }
                    for (int flag = FORECAST; flag <= DATASOURCES; flag <<= 1) {
                        if ((todo & flag) == 0) {
                            continue;
                        }
                        WeatherSources.DataSource source = sourceOf(flag);
                        Object value = null;
                        try {
                            value = source.fetch(cityData);
                        } catch (RuntimeException e) {
                            android.util.Log.w("CityEntry", "fetch " + flag + " " + cityData, e);
                        }
                        if (hasContent(value)) {
                            store(flag, value);
                            ok |= flag;
                        } else {
                            failed |= flag;
                        }
                    }
                } finally {
                    synchronized (CityEntry.this) {
                        updating &= ~todo;
                    }
                }
                if (released) {
                    return;
                }
                Handler main = new Handler(Looper.getMainLooper());
                if (ok != 0) {
                    main.post(new UpdateSucceedTask(CityEntry.this, ok));
                }
                if (failed != 0) {
                    main.post(new UpdateFailedTask(CityEntry.this, failed & FORECAST, failed & ~FORECAST));
                }
            }
        });
    }

    // ------------------------------------------------------------------ getters the screens use

    @SuppressWarnings("unchecked")
    public ArrayList<HourlyWeather> getHourlyData() {
        Object value = forecastData;
        if (value instanceof q0.c_2) {
            return (ArrayList<HourlyWeather>) ((q0.c_2<?, ?>) value).a;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<DailyForecast> getDailyData() {
        Object value = forecastData;
        if (value instanceof q0.c_2) {
            return (ArrayList<DailyForecast>) ((q0.c_2<?, ?>) value).b;
        }
        return null;
    }

    /** The daily forecast, never null. */
    public ArrayList<DailyForecast> getDailyForecasts() {
        ArrayList<DailyForecast> list = getDailyData();
        return list != null ? list : new ArrayList<>();
    }

    public ArrayList<DailyForecast> getForecasts() {
        return getDailyForecasts();
    }

    /** The (hourly, daily) pair of the selected source, or null before any data. */
    public Object getWeatherData() {
        return forecastData;
    }

    /** The city's id, which the forecast loaders key their data by. */
    public int getDailyKey() {
        return cityData.id;
    }

    public int getHourlyKey() {
        return cityData.id;
    }

    public AirQualityData getAirQualityData() {
        return airQuality;
    }

    public AirQualityData getAirQuality() {
        return airQuality;
    }

    /** The weather alerts still in force, never null. */
    public ArrayList<WeatherAlert> getAlerts() {
        ArrayList<WeatherAlert> out = new ArrayList<>();
        CachedWeather cached = cachedWeather;
        if (cached != null && cached.alerts != null) {
            long now = System.currentTimeMillis();
            for (WeatherAlert alert : cached.alerts) {
                if (alert.endTime == 0 || alert.endTime > now) {
                    out.add(alert);
                }
            }
        }
        return out;
    }

    public ArrayList<EarthquakeInfo> getEarthquakes() {
        ArrayList<EarthquakeInfo> list = earthquakes;
        return list != null ? list : new ArrayList<>();
    }

    public Object getCloudMap() {
        return cloudMap;
    }

    public ArrayList<HealthIndex> getHealthData() {
        ArrayList<HealthIndex> list = healthIndices;
        return list != null ? list : new ArrayList<>();
    }

    public ArrayList<HealthIndex> getHealthIndices() {
        return getHealthData();
    }

    /** Each data source's forecast for the source preview, keyed by source id; never null. */
    public SparseArray<WeatherResult> getDatasourceResults() {
        SparseArray<WeatherResult> results = sourceResults;
        return results != null ? results : new SparseArray<>();
    }

    public SparseArray<WeatherResult> getResults() {
        return getDatasourceResults();
    }

    public SparseArray<WeatherResult> getSourceResults() {
        return getDatasourceResults();
    }

    @Override
    public String toString() {
        return "CityEntry{" + cityData + "}";
    }
}
