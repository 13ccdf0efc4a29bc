/*
 * Loads a city's hourly and daily AccuWeather forecasts, keeping each as a JSON file in the city's
 * cache directory with .new and .old siblings. fetch downloads the daily file on the calling
 * thread while a task on WeatherDataModule.executor produces the hourly list, then reads the daily
 * cache and pairs the two lists. loadCached does the same without downloading. A download writes
 * the .new file, validates it, then moves the current file to .old and .new to current. Reads fall
 * back to .old when the current file yields nothing, and every file access sits between
 * resultStore.acquire and release on the current data file.
 */
package app.weather2;

import android.text.TextUtils;

import app.proxy.ProxyApi;
import app.tree.WeatherDataModule;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._Json10DayWeatherBean;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonHourWeatherBean;
import storage.JsonParser;
import storage.ResultHolder;
import model.CityData;
import model.DailyForecast;
import model.HourlyWeather;
import weather.parser.AccuResultParser;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The hourly list is passed to the pair first and the daily list second, and isValid reads them
 * back as a and b.
 */
public final class AccuForecastProvider extends AccuKeyedSource<q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>> {

    /**
     * When true, fetch tries three other sources after an invalid result; each source it creates
     * for that purpose has this field set to false.
     */
    public boolean fallbackEnabled = true;

    /**
     * The hourly task is submitted before the daily cache is read, so both proceed in parallel;
     * the hourly result is awaited only once the daily list is ready.
     */
    @Override
    public final q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> loadCached(CityData cityData) {
        // 天气小时数据读取
        Future<ArrayList<HourlyWeather>> hourlyFuture = WeatherDataModule.executor.submit(new HourlyCachedTask(this, cityData));

        // 读取天气日数据缓存
        final ArrayList<DailyForecast> r2 = readCachedDaily(cityData);

        // 等待两个线程返回数据
        ArrayList<HourlyWeather> r1 = null;
        try {
            // If the thread is interrupted, the flag is restored and r1 stays null, so the pair is
            // returned with a null hourly side.
            r1 = hourlyFuture.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // A failure inside the hourly task is rethrown unchecked with its original cause
            // instead of returning partial data.
            throw new IllegalStateException(e.getCause());
        }
        return new q0.c_2<>(r1, r2);
    }

    /**
     * Returns the AccuWeather pair when it passes isValid; otherwise, with fallbackEnabled,
     * returns the first valid fallback result, and if none is valid returns the AccuWeather pair
     * even though it is incomplete.
     */
    @Override
    public final q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> fetch(CityData cityData) {
        Future<ArrayList<HourlyWeather>> hourlyFuture = WeatherDataModule.executor.submit(new HourlyRefreshTask(this, cityData));
        // When isSkipped is true for the city, no daily download is attempted and only the
        // existing cache is read.
        if (!isSkipped(cityData)) {
            // 天气日数据下载
            boolean dailyOk = downloadDaily(false, cityData);

            if (!dailyOk) {
                // A failed first attempt with useHttp false is retried once with useHttp true; the
                // failure is reported only after both attempts fail.
                dailyOk = downloadDaily(true, cityData);
            }

            if (!dailyOk) {
                WeatherDataModule.reportProxyUpdate(cityData.name, "Accu.Daily", false);
            }
        }

        // The daily list is read from disk even after a failed download, so older or .old data is
        // still returned.
        final ArrayList<DailyForecast> r2 = readCachedDaily(cityData);

        // 等待两个线程返回数据
        ArrayList<HourlyWeather> r1 = null;
        try {
            // The hourly task ran while the daily download was in progress; an interrupt here
            // leaves r1 null, which makes isValid fail and leads into the fallback.
            r1 = hourlyFuture.get();
        } catch (InterruptedException e) {
            // Keep the interrupt status for the caller.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }

        q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> rp = new q0.c_2<>(r1, r2);
        // Example: if the hourly list is empty or its last entry is three hours old, isValid fails
        // and the fallbacks are tried.
        if (fallbackEnabled && !isValid(cityData, rp)) {
            // 如果数据不完整, 尝试使用备用数据源.
            final Object sharedHolder = ResultHolder.shared;
            ArrayList<WeatherSources.DataSource<q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>>> dataSources = new ArrayList<>();
            // The order OpenWeather, WeatherBit, WorldWeatherOnline is the order in which they are
            // fetched.
            OpenWeatherLoader firstFallback = new OpenWeatherLoader();
            firstFallback.fallbackEnabled = false;
            dataSources.add(firstFallback);
            WeatherBitSource secondFallback = new WeatherBitSource();
            secondFallback.fallbackEnabled = false;
            dataSources.add(secondFallback);
            WorldWeatherOnlineSource thirdFallback = new WorldWeatherOnlineSource();
            thirdFallback.fallbackEnabled = false;
            dataSources.add(thirdFallback);
            q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> r = null;

            // Stops at the first source whose result passes that source's own isValid; later
            // sources are not called.
            for (WeatherSources.DataSource<q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>> ds : dataSources) {
                q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> t = ds.fetch(cityData);
                if (ds.isValid(cityData, t)) {
                    r = t;
                    break;
                }
            }
            // If no fallback is valid, the original AccuWeather pair is kept rather than any
            // fallback result.
            if (r != null) {
                rp = r;
            }
        }
        return rp;
    }

    /**
     * Returns true when the cached daily file is still fresh, or when a download passed validation
     * and was moved into place. Returns false when the stream could not be written, or when
     * validation or a rename failed while debug is off.
     */
    public final boolean downloadDaily(boolean useHttp, CityData cityData) {
        final File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/daily10.json");
        resultStore.acquire(dataFile);
        try {
            // 新文件超过6小时、才重新下载
            if (dataFile.exists()) {
                long lastModify = dataFile.lastModified();
                long now = System.currentTimeMillis();
                // Fresh means modified within the last six hours: a file written at 10:00 is
                // reused until just before 16:00. A modification time equal to now or in the
                // future counts as stale and forces a download.
                if (now > lastModify && now < lastModify + 3600_000L * 6) {
                    return true;
                }
            }

            final File old = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/daily10.old.json");
            final File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/daily10.new.json");
            long startTime = System.currentTimeMillis();
            final InputStream downIn = ProxyApi.fetchAccuDaily(useHttp, cityData.locationKey, RequestParams.get());
            // If the .new file cannot be written, control falls through to return false and the
            // existing files are left untouched.
            if (StreamFileWriter.write(downIn, newFile)) {
                WeatherDataModule.reportProxyUpdateWait("Accu.Daily", startTime);
                boolean a = false;
                boolean b = false;
                boolean c = false;
                final JsonParser<_Json10DayWeatherBean> urlParser = new JsonParser<>(new DailyDownloadType());
                _Json10DayWeatherBean json = urlParser.parse(newFile);
                // Only a non-empty list with no null entries and a non-empty Date on its first
                // entry is accepted.
                if (json != null && json.DailyForecasts != null && !json.DailyForecasts.isEmpty() && !json.DailyForecasts.contains(null) && !TextUtils.isEmpty(json.DailyForecasts.get(0).Date)) {
                    // The order matters: drop the previous .old, move the current file to .old,
                    // then move .new into place. A failed last rename still leaves the prior data
                    // in .old, where readCachedDaily can find it.
                    a = !old.exists() || old.delete();
                    b = !dataFile.exists() || dataFile.renameTo(old);
                    c = newFile.renameTo(dataFile);
                    if (a && b && c) {
                        WeatherDataModule.reportProxyUpdate(cityData.name, "Accu.Daily", true);
                        return true;
                    }
                }

                // When WeatherDataModule.debug is set, a validation or rename failure throws
                // instead of returning false.
                if (WeatherDataModule.debug) {
                    final StringBuilder sb = new StringBuilder()
                            .append("数据校验出现问题：")
                            .append(cityData.name)
                            .append(", ").append(dataFile.getAbsolutePath());
                    throw new IllegalStateException(sb.toString());
                }
            }
        } finally {
            // The release sits in finally, so early returns and the debug exception do not leave
            // the file acquired.
            resultStore.release(dataFile);
        }
        return false;
    }

    /**
     * Follows the same flow as downloadDaily for hourly72.json, with a two-hour freshness window
     * and validation on the first entry's DateTime.
     */
    public final boolean downloadHourly(boolean useHttp, CityData cityData) {
        final File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/hourly72.json");
        resultStore.acquire(dataFile);
        try {
            // 新文件超过2小时、才重新下载
            if (dataFile.exists()) {
                long lastModify = dataFile.lastModified();
                long now = System.currentTimeMillis();
                // Example: a file modified at 08:00 is reused until just before 10:00.
                if (now > lastModify && now < lastModify + 3600_000L * 2) {
                    return true;
                }
            }

            final File old = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/hourly72.old.json");
            final File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/hourly72.new.json");
            long startTime = System.currentTimeMillis();
            final InputStream downIn = ProxyApi.fetchAccuHourly(useHttp, cityData.locationKey, RequestParams.get());
            if (StreamFileWriter.write(downIn, newFile)) {
                WeatherDataModule.reportProxyUpdateWait("Accu.Hourly", startTime);
                boolean a = false;
                boolean b = false;
                boolean c = false;
                final JsonParser<ArrayList<_JsonHourWeatherBean>> urlParser = new JsonParser<>(new HourlyDownloadType());
                ArrayList<_JsonHourWeatherBean> json = urlParser.parse(newFile);
                if (json != null && !json.isEmpty() && !json.contains(null) && !TextUtils.isEmpty(json.get(0).DateTime)) {
                    a = !old.exists() || old.delete();
                    b = !dataFile.exists() || dataFile.renameTo(old);
                    c = newFile.renameTo(dataFile);
                    if (a && b && c) {
                        WeatherDataModule.reportProxyUpdate(cityData.name, "Accu.Hourly", true);
                        return true;
                    }
                }

                if (WeatherDataModule.debug) {
                    final StringBuilder sb = new StringBuilder()
                            .append("数据校验出现问题：")
                            .append(cityData.name)
                            .append(", ").append(dataFile.getAbsolutePath());
                    throw new IllegalStateException(sb.toString());
                }
            }
        } finally {
            resultStore.release(dataFile);
        }
        return false;
    }

    /**
     * Freshness is judged from the last entry of each list. The hourly updateTime must fall within
     * the past two hours and the daily one within the past six, both with strict bounds.
     */
    public final boolean isValid(CityData cityData, q0.c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> rp) {
        if (rp == null || rp.a == null || rp.b == null || rp.a.isEmpty() || rp.b.isEmpty()) {
            return false;
        }

        final HourlyWeather hw = rp.a.get(rp.a.size() - 1);
        final DailyForecast df = rp.b.get(rp.b.size() - 1);

        long hourlyTime = hw.updateTime;
        TimeZone tz = cityData.timeZone;

        // Example: an hourly updateTime of 09:00 passes at 10:30, but fails at 09:00 exactly or at
        // 11:00 and later.
        long now = System.currentTimeMillis();
        // 小时预报超过2小时, 可能是旧数据, 校验不通过.
        if (!(now > hourlyTime && now < hourlyTime + 3600_000L * 2)) {
            return false;
        }

        // 天预报超过6小时, 可能是旧数据, 校验不通过.
        long dailyTime = df.updateTime;
        now = System.currentTimeMillis();
        return now > dailyTime && now < dailyTime + 3600_000L * 6;
    }


    /**
     * Parses the current daily file and, if that yields null or an empty list, parses the .old
     * file instead. Each parse receives the city id and that file's lastModified, which is 0 for a
     * missing file. Only the current file is acquired, and that acquisition also covers the read
     * of .old.
     */
    public final ArrayList<DailyForecast> readCachedDaily(CityData cityData) {
        final File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/daily10.json");
        final File old = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/daily10.old.json");

        resultStore.acquire(dataFile);
        try {
            final JsonParser<_Json10DayWeatherBean> filterParser = new JsonParser<>(new DailyCacheType());
            ArrayList<DailyForecast> r2 = AccuResultParser.parseDaily(filterParser.parse(dataFile), cityData.id, dataFile.lastModified());
            if (r2 == null || r2.isEmpty()) {
                r2 = AccuResultParser.parseDaily(filterParser.parse(old), cityData.id, old.lastModified());
            }
            return r2;
        } finally {
            resultStore.release(dataFile);
        }
    }

    /**
     * The hourly counterpart of readCachedDaily, which also passes the city's time zone to the
     * parser.
     */
    public final ArrayList<HourlyWeather> readCachedHourly(CityData cityData) {
        final File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/hourly72.json");
        final File old = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey, "AccuWeather") + "/hourly72.old.json");

        resultStore.acquire(dataFile);
        try {
            final JsonParser<ArrayList<_JsonHourWeatherBean>> filterParser = new JsonParser<>(new HourlyCacheType());
            ArrayList<HourlyWeather> r1 = AccuResultParser.parseHourly(filterParser.parse(dataFile), cityData.id, dataFile.lastModified(), cityData.timeZone);
            if (r1 == null || r1.isEmpty()) {
                r1 = AccuResultParser.parseHourly(filterParser.parse(old), cityData.id, old.lastModified(), cityData.timeZone);
            }
            return r1;
        } finally {
            resultStore.release(dataFile);
        }
    }
}
