/*
 * Reads and refreshes a combined hourly and daily World Weather Online forecast for a city,
 * returned as a c_2 pair with hourly in a and daily in b. loadCached parses AllInOne.json and,
 * when either list is missing or empty, takes that list from AllInOne.old.json. fetch starts from
 * the inherited fetch and, if the result is not fresh, tries OpenWeatherLoader and then
 * WeatherBitSource in turn. isFresh decides both whether to fall back and which fallback result to
 * accept.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import model.CityData;
import model.DailyForecast;
import model.HourlyWeather;
import q0.c_2;
import storage.JsonParser;
import weather.parser.WwoResultParser;

import java.io.File;
import java.util.ArrayList;

public final class WorldWeatherOnlineSource extends ProviderSource<c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>> {
    /**
     * When false, fetch returns the inherited result without trying other providers.
     */
    public boolean fallbackEnabled = true;

    @Override
    public final c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> loadCached(CityData cd) {
        String fn = WeatherCacheUtils.cityCacheDir(cd.cacheKey, "WorldWeatherOnline") + "/AllInOne.json";
        File fAllInOne = new File(fn);

        String fn2 = WeatherCacheUtils.cityCacheDir(cd.cacheKey, "WorldWeatherOnline") + "/AllInOne.old.json";
        File fAllInOne2 = new File(fn2);

        // Only AllInOne.json is locked; AllInOne.old.json is read under that same lock.
        resultStore.lock(fAllInOne);
        try {
            JsonParser<_ApiResult_WeatherUpdate> jpAllInOne = new JsonParser<>(new WwoAllInOneTypeToken());
            _ApiResult_WeatherUpdate xAllInOne = jpAllInOne.parseFile(fAllInOne);

            c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> tp = WwoResultParser.parseForecasts(xAllInOne, cd.id, fAllInOne.lastModified(), cd.timeZone);

            // Each half is filled on its own. For example, current hourly present with daily empty
            // gives the current hourly list and the old daily list; both may still be empty if the
            // old file lacks them too.
            if (tp.a == null || tp.a.isEmpty() || tp.b == null || tp.b.isEmpty()) {
                _ApiResult_WeatherUpdate xAllInOne2 = jpAllInOne.parseFile(fAllInOne2);
                c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> tp2 = WwoResultParser.parseForecasts(xAllInOne2, cd.id, fAllInOne2.lastModified(), cd.timeZone);

                ArrayList<HourlyWeather> hourly = tp.a != null && !tp.a.isEmpty() ? tp.a : tp2.a;
                ArrayList<DailyForecast> daily = tp.b != null && !tp.b.isEmpty() ? tp.b : tp2.b;

                tp = new c_2<>(hourly, daily);
            }

            return tp;
        } finally {
            resultStore.unlock(fAllInOne);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> fetch(CityData cd) {
        c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> tp = super.fetch(cd);
        if (fallbackEnabled && !isFresh(cd, tp)) {
            ArrayList<WeatherSources.DataSource> fallbackSources = new ArrayList<>();

            OpenWeatherLoader owSource = new OpenWeatherLoader();
            // Fallback instances are created on each call with fallbackEnabled cleared.
            owSource.fallbackEnabled = false;
            fallbackSources.add(owSource);

            WeatherBitSource wbSource = new WeatherBitSource();
            wbSource.fallbackEnabled = false;
            fallbackSources.add(wbSource);

            // first fallback source that delivers fresh data wins
            c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> fallbackTp = null;
            for (WeatherSources.DataSource fs : fallbackSources) {
                c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> fallbackResult = (c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>) fs.fetch(cd);
                if (fs.isFresh(cd, fallbackResult)) {
                    fallbackTp = fallbackResult;
                    break;
                }
            }

            // If no fallback is fresh, the stale primary result, possibly null, is returned rather
            // than any fallback's.
            if (fallbackTp != null) {
                tp = fallbackTp;
            }

            return tp;
        } else {
            return tp;
        }
    }

    @Override
    public final boolean isFresh(CityData cd, c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> tp) {
        // Fresh only if both lists are non-empty and the last entry of each passes isCurrent; a
        // current first entry does not count.
        if (tp == null) return false;
        if (tp.a == null || tp.b == null) return false;
        if (tp.a.isEmpty() || tp.b.isEmpty()) return false;

        HourlyWeather lastHourly = tp.a.get(tp.a.size() - 1);
        DailyForecast lastDaily = tp.b.get(tp.b.size() - 1);

        return isCurrent(lastHourly.time) && isCurrent(lastDaily.time);
    }
}
