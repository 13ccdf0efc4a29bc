/*
 * Downloads the USGS earthquake summary feed into the app cache directory and parses it into a
 * list shared across all instances. fetch downloads again only when the file is over an hour old,
 * moving the file through .new and .old names. It always finishes by calling loadCached, which
 * parses the file again only when its modification time differs from the timestamp of the last
 * parse. Both methods run under the static cacheLock, so downloads and parses from different
 * instances never overlap.
 */
package app.weather2;

import android.content.Context;

import app.proxy.NetworkUtils;
import app.tree.WeatherDataModule;
import fenvaro.lib.weather.weather_data_api.bean.usgs._JsonEarthquakeList;
import storage.JsonParser;
import model.CityData;
import model.EarthquakeInfo;
import weather.parser.EarthquakeParser;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public final class EarthquakeProvider extends WeatherSources.DataSource<ArrayList<EarthquakeInfo>> {

    @Override
    public final ArrayList<EarthquakeInfo> loadCached(CityData cityData) {
        // The static list is reused when the file's lastModified matches cachedTimestamp. Both are
        // 0 for a missing file and for a cache that was never filled, so with no file this returns
        // cachedEarthquakes unchanged, which is null before any parse.
        synchronized (cacheLock) {
            final File dataFile = new File(getDownloadDir() + "Earthquake7Day25.json");
            long lastModified = dataFile.exists() ? dataFile.lastModified() : 0;
            if (lastModified == cachedTimestamp) {
                return cachedEarthquakes;
            }

            resultStore.acquire(dataFile);
            try {
                final JsonParser<_JsonEarthquakeList> urlParser = new JsonParser<>(new EarthquakeCacheType());
                final _JsonEarthquakeList json = urlParser.parse(dataFile);
                // The list and its timestamp are updated together while cacheLock is held.
                ArrayList<EarthquakeInfo> earthquakeInfoList = cachedEarthquakes = EarthquakeParser.parseEarthquakes(json, lastModified);
                cachedTimestamp = lastModified;
                return earthquakeInfoList;
            } finally {
                resultStore.release(dataFile);
            }
        }
    }

    @Override
    public final ArrayList<EarthquakeInfo> fetch(CityData cityData) {
        synchronized (cacheLock) {
            final File dataFile = new File(getDownloadDir() + "Earthquake7Day25.json");
            resultStore.acquire(dataFile);
            // If the file was written within the last hour, it is only read, not downloaded.
            try {
                // 文件超过1小时、才重新下载
                if (dataFile.exists() && isRecent(dataFile.lastModified())) {
                    return loadCached(cityData);
                }

                final File old = new File(getDownloadDir() + "Earthquake7Day25.old.json");
                final File newFile = new File(getDownloadDir() + "Earthquake7Day25.new.json");
                final InputStream downIn = NetworkUtils.openStream("https://earthquake.usgs.gov/earthquakes/feed/v1.0/summary/2.5_week.geojson");
                // If the download cannot be written, loadCached at the end parses whatever file
                // already exists.
                if (StreamFileWriter.write(downIn, newFile)) {
                    final JsonParser<_JsonEarthquakeList> urlParser = new JsonParser<>(new EarthquakeDownloadType());
                    final _JsonEarthquakeList json = urlParser.parse(newFile);
                    boolean a = false;
                    boolean b = false;
                    boolean c = false;
                    // Any parsed object with a non-null features list is accepted, including an
                    // empty one; success is reported before the renames.
                    if (json != null && json.features != null) {
                        WeatherDataModule.reportDatasourceUpdate(cityData.name, "USGS.Earthquake", true);
                        // Drop the previous .old, move the current file to .old, then move .new
                        // into place.
                        a = !old.exists() || old.delete();
                        b = !dataFile.exists() || dataFile.renameTo(old);
                        c = newFile.renameTo(dataFile);
                        if (WeatherDataModule.debug && !(a && b && c)) {
                            final StringBuilder sb = new StringBuilder()
                                    .append("下载天气JSON文件时、重命名失败！！！！")
                                    .append("cityData=").append(cityData)
                                    .append(", dataFile=").append(dataFile.getAbsolutePath())
                                    .append(", a=").append(a).append(", b=").append(b).append(" ,c=").append(c);
                            throw new IllegalArgumentException(sb.toString());
                        }
                    } else {
                        WeatherDataModule.reportDatasourceUpdate(cityData.name, "USGS.Earthquake", false);
                        if (WeatherDataModule.debug) {
                            final StringBuilder sb = new StringBuilder()
                                    .append("下载天气JSON文件时、校验错误！")
                                    .append("cityData=").append(cityData);
                            throw new IllegalStateException(sb.toString());
                        }
                    }
                }
                // The result always comes from loadCached, so a failed download returns the
                // previous data.
                return loadCached(cityData);
            } finally {
                resultStore.release(dataFile);
            }
        }
    }

    @Override
    public final boolean isValid(CityData cityData, ArrayList<EarthquakeInfo> earthquakeInfoList) {
        if (earthquakeInfoList == null || earthquakeInfoList.isEmpty()) {
            return false;
        }
        // The first entry's dataTime must equal the timestamp of the last parse, and that
        // timestamp must be under an hour old.
        long timestamp = cachedTimestamp;
        return earthquakeInfoList.get(0).dataTime == timestamp
                && isRecent(timestamp);
    }

    public final boolean isRecent(long time) {
        // A time of 0 means no file or no parse, so it is never recent. Both bounds are inclusive:
        // 12:00 is recent from 12:00 through exactly 13:00, and a future time is not recent.
        if (time == 0) {
            return false;
        }

        long now = System.currentTimeMillis();
        return time <= now && now <= time + 3600_000L;
    }

    /**
     * The path ends with a slash because file names are appended to it directly.
     */
    public final String getDownloadDir() {
        return ((Context) WeatherDataModule.shadowApp).getCacheDir().getAbsolutePath() + "/WeatherDataDownload/USGS/";
    }

    /**
     * These fields are shared by every instance. cachedTimestamp is volatile so that isValid can
     * read it without taking cacheLock.
     */
    public static final Object cacheLock = new Object();
    public static ArrayList<EarthquakeInfo> cachedEarthquakes;
    public static volatile long cachedTimestamp;
}
