/*
 * Fetches a city's all-in-one weather update into AllInOne.json under the WorldWeatherOnline cache
 * directory, trying direct API requests before proxy requests. fetchWithPriority and fetchFallback
 * share one flow. Each skips the request when the current file is under four hours old, downloads
 * to AllInOne.new.json and validates the parsed update. It then rotates the current file to
 * AllInOne.old.json and the new file to current. fetch always ends by returning loadCached(data),
 * whose type T is set by the concrete subclass.
 */
package app.weather2;

import android.text.TextUtils;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import app.tree.WeatherDataModule;
import storage.JsonParser;
import locale.LocaleProvider;
import model.CityData;
import app.proxy.NetworkUtils;
import app.proxy.ProxyApi;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;

public abstract class WorldWeatherOnlineSource2<T> extends AccuCityKeySource<T> {

    /**
     * Supplies the locale sent with every direct and proxy request.
     */
    public final LocaleProvider localeProvider = new LocaleProvider();

    @Override
    public T fetch(CityData data) {
        // online is 1 when the network is available and 0 otherwise. The first attempt uses online
        // ^ 1, so an online device asks with priority 0 and then 1, and an offline one asks with 1
        // and then 0.
        int online = NetworkUtils.isOnline() ? 1 : 0;
        boolean proxyFinished = fetchWithPriority(data, online ^ 1);

        if (!proxyFinished)
            proxyFinished = fetchWithPriority(data, online);

        // Proxy requests come next, first non-aggressive and then aggressive. A failure is
        // reported only after all four attempts fail.
        if (!proxyFinished)
            proxyFinished = fetchFallback(false, data);

        if (!proxyFinished)
            proxyFinished = fetchFallback(true, data);

        if (!proxyFinished)
            WeatherDataModule.reportProxyUpdate(data.cityKey, "wwOnline.AllInOne", false);

        // The result always comes from the cache, so a stale file is still returned when every
        // refresh fails.
        return loadCached(data);
    }

    /**
     * Returns true when the current file is already fresh, or when a direct download was validated
     * and swapped in. It returns false otherwise, including when the stream could not be written.
     */
    public final boolean fetchWithPriority(CityData data, int priority) {
        StringBuilder builder = new StringBuilder();
        String filePath = builder.append(WeatherCacheUtils.buildCachePath(data.dataDir, "WorldWeatherOnline")).append("/AllInOne.json").toString();
        File curFile = new File(filePath);

        TempFileManager.register(curFile);
        try {

            if (curFile.exists() && isFresh(curFile.lastModified())) {
                return true;
            }

            String oldPath = WeatherCacheUtils.getCacheDir(data.dataDir, "WorldWeatherOnline") + "/AllInOne.old.json";
            File oldFile = new File(oldPath);

            String newPath = WeatherCacheUtils.getCacheDir(data.dataDir, "WorldWeatherOnline") + "/AllInOne.new.json";
            File newFile = new File(newPath);

            InputStream inputStream = Api.getWorldWeatherOnlineWeatherData(data.latitude, data.longitude, localeProvider.get(), priority);
            boolean success = StreamFileWriter.write(inputStream, newFile);
            if (success) {
                TypeToken<_ApiResult_WeatherUpdate> aioType = new AllInOneJsonLoader();
                _ApiResult_WeatherUpdate update = new JsonParser<>(aioType).parse(newFile);
                // The update must hold a non-empty weather list with no null entries, and its
                // first day must have a non-empty date.
                boolean valid = update != null && update.data != null && update.data.weather != null && !update.data.weather.isEmpty()
                        && !update.data.weather.contains(null) && !TextUtils.isEmpty(update.data.weather.get(0).date);

                if (valid) {
                    // Deletes the old backup, moves current to old, then new to current. All three
                    // must succeed for the update to count.
                    boolean action1 = !oldFile.exists() || oldFile.delete();
                    boolean action2 = !curFile.exists() || curFile.renameTo(oldFile);
                    boolean action3 = newFile.renameTo(curFile);
                    valid = action1 & action2 & action3;
                }

                if (valid) {
                    WeatherDataModule.reportDatasourceUpdate(data.cityKey, "wwOnline.AllInOne", true);
                    return true;
                }

                // A debug build throws here, while a normal build reports the failed datasource
                // update and returns false.
                if (WeatherDataModule.debug)
                    throw new IllegalStateException("数据校验出现问题：" + data.cityKey + ", " + curFile.getAbsolutePath());
                WeatherDataModule.reportDatasourceUpdate(data.cityKey, "wwOnline.AllInOne", false);
            }
        } finally {
            TempFileManager.release(curFile);
        }
        return false;
    }

    /**
     * Same flow as fetchWithPriority but goes through the proxy. The location-key request is used
     * only when data.locationKey is non-empty, and success is reported through reportProxyUpdate.
     * Failures are not reported here; fetch reports them after all attempts.
     */
    public final boolean fetchFallback(boolean isAggressive, CityData data) {
        StringBuilder builder = new StringBuilder();
        String filePath = builder.append(WeatherCacheUtils.buildCachePath(data.dataDir, "WorldWeatherOnline")).append("/AllInOne.json").toString();
        File curFile = new File(filePath);

        TempFileManager.register(curFile);
        try {

            if (curFile.exists() && isFresh(curFile.lastModified())) {
                return true;
            }

            String oldPath = WeatherCacheUtils.getCacheDir(data.dataDir, "WorldWeatherOnline") + "/AllInOne.old.json";
            File oldFile = new File(oldPath);

            String newPath = WeatherCacheUtils.getCacheDir(data.dataDir, "WorldWeatherOnline") + "/AllInOne.new.json";
            File newFile = new File(newPath);

            long startTime = System.currentTimeMillis();
            InputStream inputStream;
            if (TextUtils.isEmpty(data.locationKey))
                inputStream = ProxyApi.fetchWorldWeatherOnlineAioNc(isAggressive, data.latitude, data.longitude, localeProvider.get());
            else
                inputStream = ProxyApi.fetchWorldWeatherOnlineAio(isAggressive, data.locationKey, data.latitude, data.longitude, localeProvider.get());

            boolean success = StreamFileWriter.write(inputStream, newFile);
            if (success) {
                // Wait time is reported as soon as the body is written and before validation, so
                // slow but invalid responses are still counted.
                WeatherDataModule.reportProxyUpdateWait("wwOnline.AllInOne", startTime);
                TypeToken<_ApiResult_WeatherUpdate> aioType = new AllInOneFallbackLoader();
                _ApiResult_WeatherUpdate update = new JsonParser<>(aioType).parse(newFile);
                boolean valid = update != null && update.data != null && update.data.weather != null && !update.data.weather.isEmpty()
                        && !update.data.weather.contains(null) && !TextUtils.isEmpty(update.data.weather.get(0).date);

                if (valid) {
                    boolean action1 = !oldFile.exists() || oldFile.delete();
                    boolean action2 = !curFile.exists() || curFile.renameTo(oldFile);
                    boolean action3 = newFile.renameTo(curFile);
                    valid = action1 & action2 & action3;
                }

                if (valid) {
                    WeatherDataModule.reportProxyUpdate(data.cityKey, "wwOnline.AllInOne", true);
                    return true;
                }

                if (WeatherDataModule.debug)
                    throw new IllegalStateException("数据校验出现问题：" + data.cityKey + ", " + curFile.getAbsolutePath());
            }
        } finally {
            TempFileManager.release(curFile);
        }
        return false;
    }

    /**
     * A file is fresh when its time is in the past and less than four hours (14,400,000 ms) old.
     * For example, a file modified at 10:00 counts as fresh until just before 14:00. A timestamp
     * at or after the current time is never fresh.
     */
    public final boolean isFresh(long lastModifyTime) {
        final long now = System.currentTimeMillis();
        final long outTime = lastModifyTime + 4 * 60 * 60 * 1000; // four hour
        return now > lastModifyTime && now < outTime;
    }
}
