/*
 * Base for WeatherBit sources that fetch daily and hourly data through ProxyApi and keep each as a
 * JSON cache file. loadDaily and loadHourly follow the same sequence under fileManager's lock on
 * the cache file. If the cache is fresh, they return true at once. Otherwise they download to a
 * ".new" file, validate it, rotate it into place with the prior file kept as ".old", and report a
 * proxy success. Any failure returns false without a failure report here, leaving that to callers.
 * isDailyFresh and isHourlyFresh set the reuse windows both methods rely on.
 */
package app.weather2;

import android.text.TextUtils;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

import app.proxy.ProxyApi;
import app.tree.WeatherDataModule;
import locale.LocaleProvider;
import model.CityData;
import storage.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.util.TimeZone;

public abstract class WeatherBitLoaderBase<T> extends AccuCityKeySource<T> {
    /**
     * Supplies the locale argument for every proxy request made in this class.
     */
    public final LocaleProvider localeProvider = new LocaleProvider();

    /**
     * isTrial is only forwarded to the ProxyApi call; nothing else here branches on it.
     */
    public final boolean loadDaily(boolean isTrial, CityData request) {
        StringBuilder builder = new StringBuilder();
        String cachePath = builder.append(WeatherCacheUtils.buildCachePath(request.cacheRoot, "WeatherBit")).append("/daily16.json").toString();
        final File cacheFile = new File(cachePath);
        fileManager.lock(cacheFile);
        try {
            // This early return still passes through finally, so the lock is released.
            if (cacheFile.exists() && isDailyFresh(cacheFile.lastModified(), request.timeZone)) {
                return true;
            }
            final File oldCacheFile = new File(WeatherCacheUtils.getDir(request.cacheRoot, "WeatherBit") + "/daily16.old.json");
            final File newCacheFile = new File(WeatherCacheUtils.getDir(request.cacheRoot, "WeatherBit") + "/daily16.new.json");
            // Taken before the request, so the time given to reportProxyUpdateWait covers both the
            // request and writing the file.
            long requestTime = System.currentTimeMillis();
            final InputStream ins;
            // With a non-empty cityKey the keyed endpoint is used; TextUtils.isEmpty treats null
            // as empty too, so null or "" selects the Nc variant, which sends only coordinates and
            // locale.
            if (!TextUtils.isEmpty(request.cityKey)) {
                ins = ProxyApi.fetchWeatherbitDaily(isTrial, request.cityKey, request.latitude, request.longitude, localeProvider.get());
            } else {
                ins = ProxyApi.fetchWeatherbitDailyNc(isTrial, request.latitude, request.longitude, localeProvider.get());
            }
            final boolean flag0 = streamWriter.write(ins, newCacheFile);
            if (flag0) {
                WeatherDataModule.reportProxyUpdateWait("wBit.Daily", requestTime);
                final boolean flag2;
                final DailyTypeToken type = new DailyTypeToken();
                final _JsonDaily data = new JsonParser<>(type).parse(newCacheFile);
                boolean flag1 = true;
                // A missing or empty list, or any null entry in it, fails validation and keeps the
                // current cache.
                if (data == null || data.data == null || data.data.isEmpty() || data.data.contains(null)) {
                    flag1 = false;
                }
                if (flag1) {
                    if (oldCacheFile.exists() && !oldCacheFile.delete()) {
                        flag1 = false;
                    }
                    if (cacheFile.exists() && !cacheFile.renameTo(oldCacheFile)) {
                        flag1 = false;
                    }
                    // Attempted even if a prior step failed, so the cache name can end up holding
                    // the new file while the method still returns false.
                    flag2 = newCacheFile.renameTo(cacheFile);
                    if (flag1 && flag2) {
                        WeatherDataModule.reportProxyUpdate(request.cityId, "wBit.Daily", true);
                        return true;
                    }
                }
                // Outside debug mode, a failed validation or rotation falls through to return
                // false without reporting anything here.
                if (WeatherDataModule.debug) {
                    throw new IllegalStateException("数据校验出现问题：" + request.cityId + ", " + cacheFile.getAbsolutePath());
                }
            }
        } finally {
            fileManager.unlock(cacheFile);
        }
        return false;
    }

    public final boolean loadHourly(boolean isTrial, CityData request) {
        StringBuilder builder = new StringBuilder();
        String cachePath = builder.append(WeatherCacheUtils.buildCachePath(request.cacheRoot, "WeatherBit")).append("/hourly120.json").toString();
        final File cacheFile = new File(cachePath);
        fileManager.lock(cacheFile);
        try {
            if (cacheFile.exists() && isHourlyFresh(cacheFile.lastModified(), request.timeZone)) {
                return true;
            }
            final File oldCacheFile = new File(WeatherCacheUtils.getDir(request.cacheRoot, "WeatherBit") + "/hourly120.old.json");
            final File newCacheFile = new File(WeatherCacheUtils.getDir(request.cacheRoot, "WeatherBit") + "/hourly120.new.json");
            long requestTime = System.currentTimeMillis();
            final InputStream ins;
            if (!TextUtils.isEmpty(request.cityKey)) {
                ins = ProxyApi.fetchWeatherbitHourly(isTrial, request.cityKey, request.latitude, request.longitude, localeProvider.get());
            } else {
                ins = ProxyApi.fetchWeatherbitHourlyNc(isTrial, request.latitude, request.longitude, localeProvider.get());
            }
            // If writing fails, nothing is reported, and the method returns false after unlocking.
            final boolean flag0 = streamWriter.write(ins, newCacheFile);
            if (flag0) {
                WeatherDataModule.reportProxyUpdateWait("wBit.Hourly", requestTime);
                final boolean flag2;
                final HourlyTypeToken type = new HourlyTypeToken();
                final _JsonHourly data = new JsonParser<>(type).parse(newCacheFile);
                boolean flag1 = true;
                if (data == null || data.data == null || data.data.isEmpty() || data.data.contains(null)) {
                    flag1 = false;
                }
                if (flag1) {
                    if (oldCacheFile.exists() && !oldCacheFile.delete()) {
                        flag1 = false;
                    }
                    if (cacheFile.exists() && !cacheFile.renameTo(oldCacheFile)) {
                        flag1 = false;
                    }
                    // Same rotation order as loadDaily: delete the backup, move the cache onto the
                    // backup name, then move the download onto the cache name.
                    flag2 = newCacheFile.renameTo(cacheFile);
                    if (flag1 && flag2) {
                        WeatherDataModule.reportProxyUpdate(request.cityId, "wBit.Hourly", true);
                        return true;
                    }
                }
                if (WeatherDataModule.debug) {
                    throw new IllegalStateException("数据校验出现问题：" + request.cityId + ", " + cacheFile.getAbsolutePath());
                }
            }
        } finally {
            fileManager.unlock(cacheFile);
        }
        return false;
    }

    // daily cache stays fresh for 7 hours
    public final boolean isDailyFresh(long cacheTimestamp, TimeZone timeZone) {
        long curTime = System.currentTimeMillis();
        // Both bounds are exclusive, so a timestamp equal to now or in the future counts as stale.
        // With 25200000 ms, a cache written at 06:00 stays fresh until just before 13:00.
        if (curTime > cacheTimestamp && curTime < cacheTimestamp + 25200000L) {
            return true;
        }
        return false;
    }

    // hourly cache stays fresh for 3 hours
    public final boolean isHourlyFresh(long cacheTimestamp, TimeZone timeZone) {
        long curTime = System.currentTimeMillis();
        // With 10800000 ms, a cache written at 06:00 is fresh only until just before 09:00; a
        // future timestamp is stale.
        if (curTime > cacheTimestamp && curTime < cacheTimestamp + 10800000L) {
            return true;
        }
        return false;
    }
}
