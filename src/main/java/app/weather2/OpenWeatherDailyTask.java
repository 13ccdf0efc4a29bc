/*
 * Keeps the OpenWeather 16-day daily cache file current for one city, then returns whatever the
 * loader reads from that cache. Under the file lock it downloads from the API into a ".new" file
 * when the cache is missing or stale. It accepts the download only if the parsed list is
 * non-empty, then rotates it into place and keeps the previous cache as ".old". If that path
 * fails, updater.fetchDaily runs outside the lock, first with false and then with true. Unless an
 * exception is thrown, the result always comes from OpenWeatherLoader.loadDailyFromCache, so a
 * failed refresh still yields older cached data.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

import app.tree.WeatherDataModule;
import model.CityData;
import storage.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class OpenWeatherDailyTask implements Callable {
    public final OpenWeatherLoader updater;
    public final CityData request;

    public OpenWeatherDailyTask(OpenWeatherLoader updater, CityData request) {
        this.updater = updater;
        this.request = request;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder();
        String cachePath = builder.append(WeatherCacheUtils.buildCachePath(request.cacheRoot, "OpenWeather")).append("/Daily16.json").toString();
        final File cacheFile = new File(cachePath);
        // The lock is released in the finally block, also when the debug-mode
        // IllegalStateException is thrown.
        updater.fileManager.lock(cacheFile);

        boolean updateSuccess = false;
        try {
            // the cached file is used for 24 hours
            if (!cacheFile.exists() || !(System.currentTimeMillis() > cacheFile.lastModified() && System.currentTimeMillis() < cacheFile.lastModified() + 86400000L)) {
                String oldCachePath = WeatherCacheUtils.getDir(request.cacheRoot, "OpenWeather") + "/Daily16.old.json";
                final File oldCacheFile = new File(oldCachePath);
                String newCachePath = WeatherCacheUtils.getDir(request.cacheRoot, "OpenWeather") + "/Daily16.new.json";
                final File newFile = new File(newCachePath);
                InputStream ins = Api.getOpenWeather16Daily(request.latitude, request.longitude, updater.client.get());
                // A false return skips validation and reporting and leaves updateSuccess false, so
                // the fallbacks below run.
                boolean flag0 = updater.streamWriter.write(ins, newFile);
                if (flag0) {
                    DailyCacheTypeToken typeToken = new DailyCacheTypeToken();
                    _JsonDaily jsonDaily = new JsonParser<>(typeToken).parse(newFile);
                    boolean success = true;
                    if (jsonDaily == null || jsonDaily.list == null || jsonDaily.list.isEmpty()) {
                        success = false;
                    }
                    if (success) {
                        if (oldCacheFile.exists() && !oldCacheFile.delete()) {
                            success = false;
                        }
                        if (cacheFile.exists() && !cacheFile.renameTo(oldCacheFile)) {
                            success = false;
                        }
                        // This rename runs even after a failed delete or rename above, so the
                        // cache name can hold the new data while the update still counts as
                        // failed.
                        boolean flag2 = newFile.renameTo(cacheFile);
                        if (success && flag2) {
                            WeatherDataModule.reportDatasourceUpdate(request.cityId, "Open.Daily", true);
                            updateSuccess = true;
                        }
                    }
                    if (!updateSuccess) {
                        if (WeatherDataModule.debug) {
                            // In debug builds the exception leaves call() after unlocking, so
                            // neither fallback nor the final cache read happens.
                            throw new IllegalStateException("数据校验出现问题：" + request.cityId + ", " + cacheFile.getAbsolutePath());
                        } else {
                            WeatherDataModule.reportDatasourceUpdate(request.cityId, "Open.Daily", false);
                        }
                    }
                }
            } else {
                updateSuccess = true;
            }
        } finally {
            updater.fileManager.unlock(cacheFile);
        }

        if (!updateSuccess) {
            // These run only after the finally block has released the lock.
            updateSuccess = updater.fetchDaily(false, request);
        }
        if (!updateSuccess) {
            updateSuccess = updater.fetchDaily(true, request);
        }
        if (!updateSuccess) {
            WeatherDataModule.reportProxyUpdate(request.cityId, "Open.Daily", false);
        }

        // Reached on success and on failure alike.
        return OpenWeatherLoader.loadDailyFromCache(updater, request);
    }
}
