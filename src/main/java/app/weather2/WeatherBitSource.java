/*
 * Loads a city's hourly and daily forecasts from WeatherBit and returns them together as a c_2
 * pair, with hourly first and daily second. Hourly data comes from a WeatherBitHourlyTask
 * submitted to the shared executor. Daily work runs on the calling thread, so the two overlap
 * until future.get() joins them. fetch refreshes daily16.json by writing a new file and rotating
 * the files, then reads the cache back, while loadCached only reads. When the combined pair fails
 * isDataValid, fetch tries WorldWeatherOnlineSource and then OpenWeatherLoader, each with its own
 * fallback switched off.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

import app.tree.WeatherDataModule;
import storage.JsonParser;
import storage.ResultHolder;
import model.CityData;
import model.DailyForecast;
import model.HourlyWeather;
import parser.WeatherParser;
import com.google.gson.reflect.TypeToken;
import q0.c_2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class WeatherBitSource extends WeatherBitLoaderBase {

    /**
     * When true, fetch may consult other sources if its own pair is invalid. The fallback sources
     * get this set to false so they cannot start a further round of fallbacks.
     */
    public boolean fallbackEnabled = true;

    /**
     * Daily data comes only from readDailyCache here. The hourly task is submitted first so it
     * runs while the daily cache is parsed.
     */
    @Override
    public final Object loadCached(CityData data) {
        final Future<ArrayList<HourlyWeather>> future = WeatherDataModule.executor.submit(new WeatherBitHourlyTask(this, data));
        final ArrayList<DailyForecast> daily = readDailyCache(data);
        ArrayList<HourlyWeather> hourly = null;
        try {
            hourly = future.get();

        } catch (InterruptedException e) {
            // Restores the interrupt flag. Hourly stays null, so the returned pair has a null
            // first element.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // Unwraps the task's failure so the caller sees the original cause instead of the
            // ExecutionException wrapper.
            throw new IllegalStateException(e.getCause());
        }
        return new c_2<>(hourly, daily);
    }

    /**
     * Refreshes the daily cache when it is stale, joins the hourly task and validates the pair,
     * possibly replacing it with another source's result.
     */
    @Override
    public final Object fetch(CityData data) {

        final Future<ArrayList<HourlyWeather>> future = WeatherDataModule.executor.submit(new WeatherBitHourlyTask(this, data));

        StringBuilder builder = new StringBuilder();
        String filePath = builder.append(WeatherCacheUtils.buildCachePath(data.dataDir, "WeatherBit")).append("/daily16.json").toString();
        File curDailyFile = new File(filePath);
        // The current daily file stays registered for the whole check-and-swap and is released in
        // the finally block, even when the debug check throws.
        TempFileManager.register(curDailyFile);
        boolean dailyActionFinished;
        try {
            // An existing file that is still fresh for the city's time zone skips the download
            // entirely.
            dailyActionFinished = curDailyFile.exists() && isDailyFresh(curDailyFile.lastModified(), data.timeZone);
            if (!dailyActionFinished) {
                String oldDailyPath = WeatherCacheUtils.getCacheDir(data.dataDir, "WeatherBit") + "/daily16.old.json";
                File oldDailyFile = new File(oldDailyPath);
                String newDailyPath = WeatherCacheUtils.getCacheDir(data.dataDir, "WeatherBit") + "/daily16.new.json";
                File newDailyFile = new File(newDailyPath);
                InputStream inputStream = Api.getWeatherBitDaily(data.latitude, data.longitude, localeProvider.get());
                // The response goes to daily16.new.json first, so a failed or partial download
                // never overwrites the working cache.
                if (StreamFileWriter.write(inputStream, newDailyFile)) {
                    TypeToken<_JsonDaily> daily = new WeatherBitDailyType();
                    _JsonDaily jsonDaily = new JsonParser<>(daily).parse(newDailyFile);
                    boolean valid = false;
                    // The parsed body must have a non-empty data list with no null entries before
                    // it may replace the cache.
                    if (jsonDaily != null && jsonDaily.data != null && !jsonDaily.data.isEmpty() && !jsonDaily.data.contains(null)) {
                        // Rotation order matters: the old backup is removed, the current file
                        // becomes the old one, then the new file becomes current. This is what
                        // lets readDailyCache fall back to daily16.old.json.
                        boolean action1 = !oldDailyFile.exists() || oldDailyFile.delete();
                        boolean action2 = !curDailyFile.exists() || curDailyFile.renameTo(oldDailyFile);
                        boolean action3 = newDailyFile.renameTo(curDailyFile);
                        // All three steps must succeed. A failed delete or rename marks the update
                        // as failed, even if the new file already became current.
                        valid = action1 & action2 & action3;
                    }

                    if (valid) {
                        dailyActionFinished = true;
                        WeatherDataModule.reportDatasourceUpdate(data.cityKey, "wBit.Daily", true);
                    } else {
                        // When WeatherDataModule.debug is set, a failed validation or rotation
                        // throws instead of being reported.
                        if (WeatherDataModule.debug)
                            throw new IllegalStateException("数据校验出现问题：" + data.cityKey + ", " + curDailyFile.getAbsolutePath());
                        WeatherDataModule.reportDatasourceUpdate(data.cityKey, "wBit.Daily", false);
                    }
                }
            }
        } finally {
            TempFileManager.release(curDailyFile);
        }

        // If the direct download gave no usable file, loadDaily is tried with false and then with
        // true, stopping at the first success. A proxy failure is reported only when both also
        // fail.
        if (!dailyActionFinished)
            dailyActionFinished = loadDaily(false, data);

        if (!dailyActionFinished)
            dailyActionFinished = loadDaily(true, data);

        if (!dailyActionFinished)
            WeatherDataModule.reportProxyUpdate(data.cityKey, "wBit.Daily", false);

        // The daily list is always read back from disk, so a failed refresh still returns whatever
        // cached file exists.
        final ArrayList<DailyForecast> daily = readDailyCache(data);
        ArrayList<HourlyWeather> hourly = null;
        try {
            hourly = future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }

        c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> pairResult = new c_2<>(hourly, daily);

        // Fallback sources are tried in order, and the first whose result passes its own
        // isDataValid wins. If none passes, the original WeatherBit pair is returned unchanged.
        if (fallbackEnabled && !isDataValid(data, pairResult)) {
            Object holder = ResultHolder.INSTANCE;
            c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> result = null;
            List<WeatherSources.DataSource> fallbackSources = new ArrayList<>();
            WorldWeatherOnlineSource worldWeatherOnline = new WorldWeatherOnlineSource();
            worldWeatherOnline.fallbackEnabled = false;
            fallbackSources.add(worldWeatherOnline);
            OpenWeatherLoader openWeather = new OpenWeatherLoader();
            openWeather.fallbackEnabled = false;
            fallbackSources.add(openWeather);
            for (WeatherSources.DataSource s : fallbackSources) {
                c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> temp =
                        (c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>) s.fetch(data);
                if (s.isDataValid(data, temp)) {
                    result = temp;
                    break;
                }
            }
            if (result != null)
                pairResult = result;
            return pairResult;
        }

        return pairResult;
    }

    /**
     * Valid means both lists are non-null and non-empty, and the last entry of each is still fresh
     * by its updateTime in the city's time zone. For example, a pair with eight hourly entries and
     * an empty daily list fails before any freshness check.
     */
    public final boolean isDataValid(CityData cityData, c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> result) {
        return result != null
                && result.first != null && result.second != null
                && !result.first.isEmpty() && !result.second.isEmpty()
                && isHourlyFresh(result.first.get(result.first.size() - 1).updateTime, cityData.timeZone)
                && isDailyFresh(result.second.get(result.second.size() - 1).updateTime, cityData.timeZone);
    }

    /**
     * Parses daily16.json, passing the file's lastModified as the update time. If that yields null
     * or an empty list, it parses daily16.old.json the same way. Only the current file is
     * registered with TempFileManager while reading.
     */
    public final ArrayList<DailyForecast> readDailyCache(CityData data) {
        StringBuilder curBuilder = new StringBuilder();
        String curPath = curBuilder.append(WeatherCacheUtils.buildCachePath(data.dataDir, "WeatherBit")).append("/daily16.json").toString();
        File curFile = new File(curPath);

        StringBuilder oldBuilder = new StringBuilder();
        String oldPath = oldBuilder.append(WeatherCacheUtils.buildCachePath(data.dataDir, "WeatherBit")).append("/daily16.old.json").toString();
        File oldFile = new File(oldPath);

        TempFileManager.register(curFile);
        try {
            TypeToken<_JsonDaily> type = new DailyJsonLoader();
            JsonParser<_JsonDaily> parser = new JsonParser<>(type);
            ArrayList<DailyForecast> daily = WeatherParser.parseDaily(parser.parse(curFile), data.cityId, curFile.lastModified(), data.timeZone, localeProvider.get());
            if (daily != null && !daily.isEmpty())
                return daily;
            return WeatherParser.parseDaily(parser.parse(oldFile), data.cityId, oldFile.lastModified(), data.timeZone, localeProvider.get());
        } finally {
            TempFileManager.release(curFile);
        }
    }

    /**
     * Same current-then-old pattern as readDailyCache, applied to hourly120.json and
     * hourly120.old.json.
     */
    public final ArrayList<HourlyWeather> readHourlyCache(CityData data) {
        StringBuilder curBuilder = new StringBuilder();
        String curPath = curBuilder.append(WeatherCacheUtils.buildCachePath(data.dataDir, "WeatherBit")).append("/hourly120.json").toString();
        File curFile = new File(curPath);

        StringBuilder oldBuilder = new StringBuilder();
        String oldPath = oldBuilder.append(WeatherCacheUtils.buildCachePath(data.dataDir, "WeatherBit")).append("/hourly120.old.json").toString();
        File oldFile = new File(oldPath);

        TempFileManager.register(curFile);
        try {
            TypeToken<_JsonHourly> type = new HourlyJsonLoader();
            JsonParser<_JsonHourly> parser = new JsonParser<>(type);
            ArrayList<HourlyWeather> hourly = WeatherParser.parseHourly(parser.parse(curFile), data.cityId, curFile.lastModified(), data.timeZone, localeProvider.get());
            if (hourly != null && !hourly.isEmpty())
                return hourly;
            return WeatherParser.parseHourly(parser.parse(oldFile), data.cityId, oldFile.lastModified(), data.timeZone, localeProvider.get());
        } finally {
            TempFileManager.release(curFile);
        }
    }

    /**
     * Untyped entry point for callers holding a generic DataSource. A null argument returns false,
     * and a non-c_2 argument throws ClassCastException.
     */
    @Override
    public final boolean isDataValid(CityData cityData, Object data) {
        return isDataValid(cityData, (c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>) data);
    }
}
