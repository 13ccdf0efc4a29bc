/*
 * Builds the set of data sources the weather module uses for one provider choice, and defines
 * DataSource, the base class of each of them. The constructor picks the forecast source from the
 * provider number and creates one instance of each other source. DataSource gives every source
 * instance its own ResultHolder for locking cache files and CacheStore for writing downloads. It
 * also declares the load, fetch, freshness and parameter hooks that subclasses fill in.
 */
package app.weather2;

import model.CityData;
import storage.CacheStore;
import storage.ResultHolder;

import java.util.HashMap;

public final class WeatherSources {
    public final AccuCityKeySource primarySource;
    public final AirQualityLoader secondarySource;
    public final WwoCachedSource cachedSource;
    public final LifeIndexProvider defaultSource;
    public final CloudMapSource cloudMapSource;
    public final EarthquakeProvider tertiarySource;
    public final WeatherDataSource fallbackSource;

    public WeatherSources(int provider) {
        // 1 selects AccuForecastProvider, 3 WeatherBitSource and 4 OpenWeatherLoader; any other
        // value, including 2, gets WorldWeatherOnlineSource.
        switch (provider) {
            case 1:
                primarySource = new AccuForecastProvider();
                break;
            case 3:
                primarySource = new WeatherBitSource();
                break;
            case 4:
                primarySource = new OpenWeatherLoader();
                break;
            default:
                primarySource = new WorldWeatherOnlineSource();
                break;
        }

        secondarySource = new AirQualityLoader();
        cachedSource = new WwoCachedSource();
        defaultSource = new LifeIndexProvider();
        cloudMapSource = new CloudMapSource();
        tertiarySource = new EarthquakeProvider();
        fallbackSource = new WeatherDataSource();
    }

    public static abstract class DataSource<T> {
        public final ResultHolder resultStore;
        public final CacheStore cacheStore;
        // The same holder and writer under the names the sources use.
        public final ResultHolder fileManager;
        public final ResultHolder tempFiles;
        public final CacheStore streamWriter;

        protected DataSource() {
            resultStore = new ResultHolder();
            cacheStore = new CacheStore();
            fileManager = resultStore;
            tempFiles = resultStore;
            streamWriter = cacheStore;
        }

        public abstract T loadCached(CityData cd);

        public abstract T fetch(CityData cd);

        /**
         * Whether a result can be used as is. Every source overrides this, isValid or
         * isDataValid; each of the three defaults to the next.
         */
        public boolean isFresh(CityData cityData, T result) {
            return isValid(cityData, result);
        }

        /**
         * Whether a fetched result is complete enough to use.
         */
        public boolean isValid(CityData cityData, T result) {
            return isDataValid(cityData, result);
        }

        /**
         * Closes the chain isFresh, isValid, isDataValid, isFresh, so whichever one a subclass
         * overrides answers all three.
         */
        public boolean isDataValid(CityData cityData, T result) {
            return isFresh(cityData, result);
        }

        /**
         * Augment Access Parameters
         */
        public void augmentParams(CityData cd, HashMap<String, String> query) {
            // No default action
        }

        /**
         * By default no city is skipped. Accu-keyed sources skip cities without an accuKey, and
         * CloudMapSource then skips its download.
         */
        public boolean isSkipped(CityData cd) {
            return false;
        }
    }
}
