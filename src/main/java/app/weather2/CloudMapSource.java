/*
 * Keeps a per-city satellite cloud map on disk and loads it together with its images. fetch
 * retries downloadCloudMap across proxy hosts, then returns loadCached in every case, so a failed
 * download still yields the previous map. downloadCloudMap writes cloud_map.new.json, checks it
 * and rotates it into cloud_map.json, keeping the prior copy as cloud_map.old.json. Both file
 * methods hold resultStore's lock on cloud_map.json throughout.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCloudMapBean;

import app.proxy.ProxyApi;
import app.tree.WeatherDataModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import model.CityData;
import model.CloudMapResult;
import storage.JsonParser;
import weather.parser.AccuResultParser;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CloudMapSource extends AccuKeyedSource<CloudMapResult> {
    @Override
    public final boolean isFresh(CityData cd, CloudMapResult r) {
        // Fresh up to expireTime, or for three hours (10,800,000 ms) after updateTime. Because &&
        // binds before ||, an expired map updated 2 h ago is still fresh.
        if (r != null) {
            long now = System.currentTimeMillis();
            return now <= r.expireTime || now > r.updateTime && now < r.updateTime + 10_800_000L;
        }
        return false;
    }

    @Override
    public final CloudMapResult fetch(CityData cd) {
        if (!isSkipped(cd)) {
            boolean r;

            // Tries the normal host, then the fallback host, then the normal host again. A call
            // counts as success without using the network while the file is under three hours old.
            r = downloadCloudMap(false, cd);
            if (!r) {
                r = downloadCloudMap(true, cd);
            }
            if (!r) r = downloadCloudMap(false, cd);

            if (!r) {
                WeatherDataModule.reportProxyUpdate(cd.name, "Accu.Cloud", false);
            }
        }

        return loadCached(cd);
    }

    /**
     * Returns true if cloud_map.json is recent or a checked new map replaced it; returns false if
     * writing, parsing, checking or any rename failed.
     */
    public final boolean downloadCloudMap(boolean fallback, CityData cd) {
        boolean ret = false;

        String fn = WeatherCacheUtils.cityCacheDir(cd.cacheKey, "AccuWeather") + "/cloud_map.json";
        File fCloudMap = new File(fn);
        resultStore.lock(fCloudMap);

        try {
            if (fCloudMap.exists()) {
                long f_lm = fCloudMap.lastModified();
                long now = System.currentTimeMillis();
                // Now must be after the file time and less than three hours past it, so a file
                // timestamp in the future forces a download.
                if (now > f_lm && now < f_lm + 10_800_000L) {
                    ret = true;
                }
            }

            if (!ret) {
                String fn1 = WeatherCacheUtils.cityCacheDir(cd.cacheKey, "AccuWeather") + "/cloud_map.old.json";
                File fCloudMap1 = new File(fn1);

                String fn2 = WeatherCacheUtils.cityCacheDir(cd.cacheKey, "AccuWeather") + "/cloud_map.new.json";
                File fCloudMap2 = new File(fn2);

                long networkStart = System.currentTimeMillis();
                InputStream in = ProxyApi.fetchAccuSatellite(fallback, cd.accuKey, languageHelper.getLanguage());
                // Writing to the .new file first leaves cloud_map.json untouched by a failed or
                // bad download.
                File f_tmp = cacheStore.writeToFile(in, fCloudMap2) ? fCloudMap2 : null;
                if (f_tmp != null) {
                    WeatherDataModule.reportProxyUpdateWait("Accu.Cloud", networkStart);

                    JsonParser<_JsonCloudMapBean> jp = new JsonParser<>(new CloudMapParseType());
                    _JsonCloudMapBean jo = jp.parseFile(f_tmp);
                    if (jo != null && jo.Satellite != null && jo.Satellite.Images != null && !jo.Satellite.Images.isEmpty()) {
                        // rotate current -> old and new -> current; every step runs even if an earlier one fails
                        boolean deleted = !fCloudMap1.exists() || fCloudMap1.delete();
                        boolean moved = !fCloudMap.exists() || fCloudMap.renameTo(fCloudMap1);
                        boolean replaced = f_tmp.renameTo(fCloudMap);

                        // Only a full rotation returns true and reports success; otherwise fetch
                        // goes on to its next attempt.
                        if (deleted && moved && replaced) {
                            ret = true;
                            WeatherDataModule.reportProxyUpdate(cd.name, "Accu.Cloud", true);
                        }
                    }

                    // When WeatherDataModule.debug is set, a download that arrived but was not
                    // installed throws instead of returning false.
                    if (!ret && WeatherDataModule.debug) {
                        throw new IllegalStateException("数据校验出现问题：" + cd.name + ", " + fCloudMap.getAbsolutePath());
                    }
                }
            }
        } finally {
            resultStore.unlock(fCloudMap);
        }

        return ret;
    }

    @Override
    public final CloudMapResult loadCached(CityData cd) {
        CloudMapResult ret = null;

        String fn = WeatherCacheUtils.cityCacheDir(cd.cacheKey, "AccuWeather") + "/cloud_map.json";
        File fCloudMap = new File(fn);
        resultStore.lock(fCloudMap);

        try {
            JsonParser<_JsonCloudMapBean> jp = new JsonParser<>(new CloudMapBeanType());
            _JsonCloudMapBean jo = jp.parseFile(fCloudMap);
            if ((ret = AccuResultParser.parseCloudMap(jo, cd.id, fCloudMap.lastModified())) != null) {
                List<Future> futures = new ArrayList<>();

                // preload every cloud map image into Glide's disk cache
                for (int i = 0; i < ret.images.size(); i++) {
                    RequestBuilder<File> request = Glide.with((android.content.Context) WeatherDataModule.shadowApp)
                            .downloadOnly().load(ret.images.get(i).url);
                    com.bumptech.glide.request.FutureTarget<File> target = request.submit();
                    futures.add(target);
                }

                boolean ok = true;
                long st = System.currentTimeMillis();
                // One 10 s budget from st covers all waits, with at least 1 s for each; for
                // example, if the first image takes 9.5 s, each later one still gets 1 s.
                long elp = 10_000L;
                try {
                    for (int i = 0; i < futures.size(); i++) {
                        Future f = futures.get(i);
                        f.get(Math.max(st + elp - System.currentTimeMillis(), 1_000L), TimeUnit.MILLISECONDS);
                    }
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    ok = false;
                }

                // cancel(false) does not interrupt running loads and has no effect on finished
                // ones.
                for (int i = 0; i < futures.size(); i++) {
                    Future f = futures.get(i);
                    f.cancel(false);
                }

                // Any image that could not be fetched drops the whole result.
                if (!ok) ret = null;
            }
        } finally {
            resultStore.unlock(fCloudMap);
        }

        return ret;
    }
}
