/*
 * Keeps a city's AccuWeather life-index list in life_index.json under the city's cache path,
 * downloading through ProxyApi only when the file is over 48 hours old. fetch makes the download
 * attempts and then always returns loadCached. loadCached parses the current file and falls back
 * to the .old copy when that yields nothing. A download writes a .new file, validates it and moves
 * it into place, with resultStore.acquire and release around each access to the data file.
 */
package app.weather2;

import android.text.TextUtils;

import app.proxy.ProxyApi;
import app.tree.WeatherDataModule;
import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndicesBean;
import storage.JsonParser;
import model.CityData;
import model.HealthIndex;
import weather.parser.AccuResultParser;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public final class LifeIndexProvider extends AccuKeyedSource<ArrayList<HealthIndex>> {

    /**
     * Returns null or an empty list only when both the current and .old files yield nothing; a
     * missing file passes lastModified 0 to the parser.
     */
    @Override
    public final ArrayList<HealthIndex> loadCached(CityData cityData) {
        final File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey,
                "AccuWeather")
                + "/life_index.json");
        final File old = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey,
                "AccuWeather")
                + "/life_index.old.json");

        resultStore.acquire(dataFile);
        try {
            final JsonParser<ArrayList<_JsonIndicesBean>> urlParser = new JsonParser<>(new LifeIndexCacheType());
            ArrayList<HealthIndex> data = AccuResultParser.parseLifeIndex(urlParser.parse(dataFile),
                    cityData.id,
                    dataFile.lastModified());
            if (data != null && !data.isEmpty()) {
                return data;
            }
            data = AccuResultParser.parseLifeIndex(urlParser.parse(old),
                    cityData.id,
                    old.lastModified());
            return data;
        } finally {
            resultStore.release(dataFile);
        }
    }

    @Override
    public final ArrayList<HealthIndex> fetch(CityData cityData) {
        // When isSkipped is true for the city, no download is attempted and the cached list is
        // returned as is.
        if (!isSkipped(cityData)) {
            // 生活指数数据下载
            boolean lifeOk = downloadLifeIndex(false, cityData);
            // Up to three attempts are made: useHttp false, then true, then false again; the
            // failure is reported only after all three fail.
            if (!lifeOk) {
                lifeOk = downloadLifeIndex(true, cityData);
            }
            if (!lifeOk) {
                lifeOk = downloadLifeIndex(false, cityData);
            }
            if (!lifeOk) {
                WeatherDataModule.reportProxyUpdate(cityData.name, "Accu.LifeIndex", false);
            }
        }

        // The list is read from disk even after a failed download, so older data is still
        // returned.
        return loadCached(cityData);
    }

    /**
     * Returns true when the current file is under 48 hours old, or when a new download passed
     * validation and was moved into place.
     */
    public final boolean downloadLifeIndex(boolean useHttp, CityData cityData) {
        final File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey,
                "AccuWeather")
                + "/life_index.json");

        resultStore.acquire(dataFile);
        try {
            // 新文件超过48小时、才重新下载
            if (dataFile.exists()) {
                long lastModify = dataFile.lastModified();
                long now = System.currentTimeMillis();
                // Example: a file written at 08:00 Monday is reused until just before 08:00
                // Wednesday; a future modification time forces a download.
                if (now > lastModify && now < lastModify + 3600_000L * 48) {
                    return true;
                }
            }
            final File old = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey,
                    "AccuWeather")
                    + "/life_index.old.json");
            final File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.dirKey,
                    "AccuWeather")
                    + "/life_index.new.json");
            long startTime = System.currentTimeMillis();
            final InputStream downIn = ProxyApi.fetchAccuLifeIndex(useHttp, cityData.locationKey, RequestParams.get());
            // If the .new file cannot be written, control falls through to return false and the
            // existing files stay as they were.
            if (StreamFileWriter.write(downIn, newFile)) {
                WeatherDataModule.reportProxyUpdateWait("Accu.LifeIndex", startTime);
                boolean a = false;
                boolean b = false;
                boolean c = false;

                final JsonParser<ArrayList<_JsonIndicesBean>> urlParser = new JsonParser<>(new LifeIndexDownloadType());
                final ArrayList<_JsonIndicesBean> json = urlParser.parse(newFile);
                // Validation needs a non-empty list with no null entries and a non-empty
                // LocalDateTime on the first entry.
                if (json != null && !json.isEmpty() && !json.contains(null) && !TextUtils.isEmpty(json.get(0).LocalDateTime)) {
                    // This order keeps the previous data in .old if the last rename fails, and
                    // loadCached can still read it there.
                    a = !old.exists() || old.delete();
                    b = !dataFile.exists() || dataFile.renameTo(old);
                    c = newFile.renameTo(dataFile);
                    if (a && b && c) {
                        WeatherDataModule.reportProxyUpdate(cityData.name, "Accu.LifeIndex", true);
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
            resultStore.release(dataFile);
        }
        return false;
    }

    /**
     * Uses the last entry's time, which is valid only strictly within the 48 hours after it; a
     * time of 0 or a future time fails.
     */
    @Override
    public final boolean isValid(CityData cityData, ArrayList<HealthIndex> healthIndices) {
        if (healthIndices == null || healthIndices.isEmpty()) {
            return false;
        }
        // 生活指数预报超过48小时, 可能失效
        long lifeExpire = healthIndices.get(healthIndices.size() - 1).time;
        long now = System.currentTimeMillis();
        return now > lifeExpire && now < lifeExpire + 3600_000L * 48;
    }
}
