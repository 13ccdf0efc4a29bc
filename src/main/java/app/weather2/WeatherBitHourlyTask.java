/*
 * Refreshes the WeatherBit 120-hour cache for one city, then returns the loader's readHourlyCache
 * result. While holding the file lock, it fetches directly from the WeatherBit API when the cache
 * is missing or not fresh per loader.isHourlyFresh. A download whose data list passes the checks
 * is swapped into place, and the previous file is kept as ".old". Failing that, it calls
 * loader.loadHourly with false and then with true after the lock is released. If both return
 * false, it reports a proxy failure.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

import app.tree.WeatherDataModule;
import model.CityData;
import storage.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class WeatherBitHourlyTask implements Callable {
    public final WeatherBitSource loader;
    public final CityData request;

    public WeatherBitHourlyTask(WeatherBitSource loader, CityData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder();
        String cachePath = builder.append(WeatherCacheUtils.buildCachePath(request.cacheRoot, "WeatherBit")).append("/hourly120.json").toString();
        File cacheFile = new File(cachePath);
        loader.fileManager.lock(cacheFile);

        boolean updateSuccess = false;
        try {
            // Freshness is decided by the loader, which is given the city's time zone.
            if (!cacheFile.exists() || !loader.isHourlyFresh(cacheFile.lastModified(), request.timeZone)) {
                String oldCachePath = WeatherCacheUtils.getDir(request.cacheRoot, "WeatherBit") + "/hourly120.old.json";
                File oldCacheFile = new File(oldCachePath);
                String newCachePath = WeatherCacheUtils.getDir(request.cacheRoot, "WeatherBit") + "/hourly120.new.json";
                File newFile = new File(newCachePath);
                InputStream ins = Api.getWeatherBitHourly(request.latitude, request.longitude, loader.localeProvider.get());
                boolean flag0 = loader.streamWriter.write(ins, newFile);
                if (flag0) {
                    WeatherBitHourlyType typeToken = new WeatherBitHourlyType();
                    _JsonHourly jsonHourly = new JsonParser<>(typeToken).parse(newFile);
                    boolean success = true;
                    // Rejects a null result, a missing or empty list, or a list with any null
                    // entry, so such a reply never replaces the current cache.
                    if (jsonHourly == null || jsonHourly.data == null || jsonHourly.data.isEmpty() || jsonHourly.data.contains(null)) {
                        success = false;
                    }
                    if (success) {
                        if (oldCacheFile.exists() && !oldCacheFile.delete()) {
                            success = false;
                        }
                        if (cacheFile.exists() && !cacheFile.renameTo(oldCacheFile)) {
                            success = false;
                        }
                        // This rename is attempted even if the steps above failed, so the cache
                        // name may hold the new file while updateSuccess stays false.
                        boolean flag2 = newFile.renameTo(cacheFile);
                        if (success && flag2) {
                            WeatherDataModule.reportDatasourceUpdate(request.cityId, "wBit.Hourly", true);
                            updateSuccess = true;
                        }
                    }
                    if (!updateSuccess) {
                        if (WeatherDataModule.debug) {
                            // Only in debug builds; the exception bypasses the loadHourly
                            // fallbacks and readHourlyCache.
                            throw new IllegalStateException("数据校验出现问题：" + request.cityId + ", " + cacheFile.getAbsolutePath());
                        } else {
                            WeatherDataModule.reportDatasourceUpdate(request.cityId, "wBit.Hourly", false);
                        }
                    }
                }
            } else {
                updateSuccess = true;
            }
        } finally {
            loader.fileManager.unlock(cacheFile);
        }

        // The finally block has already released the lock before these calls.
        if (!updateSuccess) {
            updateSuccess = loader.loadHourly(false, request);
        }
        if (!updateSuccess) {
            updateSuccess = loader.loadHourly(true, request);
        }
        if (!updateSuccess) {
            WeatherDataModule.reportProxyUpdate(request.cityId, "wBit.Hourly", false);
        }

        // Reached whether or not any update succeeded, so older cached data may be returned.
        return loader.readHourlyCache(request);
    }

}
