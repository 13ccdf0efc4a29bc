/*
 * Combines three weather sources, registered under ids 2, 3 and 4, into one data source whose
 * results are SparseArrays of WeatherResult keyed by source id. loadCached and fetch submit one
 * task per source to WeatherDataModule.executor. They then wait for the tasks in key order and
 * collect the results that arrive. isFresh accepts such an array only when every registered source
 * has an entry that its own source reports fresh. isSkipped and augmentParams likewise delegate to
 * each source in turn.
 */
package app.weather2;

import android.util.Log;
import android.util.SparseArray;

import app.tree.WeatherDataModule;
import model.CityData;
import model.DailyForecast;
import model.HourlyWeather;
import model.WeatherResult;
import q0.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class WeatherDataSource extends WeatherSources.DataSource {
    public static final int sourceKey = 0;
    /**
     * SparseArray iterates in ascending key order, so every loop over it visits 2, 3, then 4.
     */
    public final SparseArray<WeatherSources.DataSource<c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>>> sources;

    public WeatherDataSource() {
        this.sources = new SparseArray<>();
        this.sources.put(2, new WorldWeatherOnlineSource());
        this.sources.put(3, new WeatherBitSource());
        this.sources.put(4, new OpenWeatherLoader());
    }

    @Override
    public final boolean isFresh(CityData request, Object _result) {
        boolean result = false;
        if (_result != null) {
            // The cast expects an array built by loadCached or fetch; any other object type throws
            // ClassCastException.
            SparseArray<WeatherResult> results = (SparseArray<WeatherResult>) _result;
            result = true;
            for (int i = 0; i < sources.size(); i++) {
                WeatherResult weatherResult = results.get(sources.keyAt(i));
                // One missing or stale source makes the whole set stale. With results for 2 and 4
                // only, key 2 may pass, but the missing key 3 returns false.
                if (weatherResult == null || !sources.valueAt(i).isFresh(request, weatherResult.data)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isSkipped(CityData request) {
        for (int i = 0; i < sources.size(); i++) {
            // One source that skips the request makes the combined source skip it.
            if (sources.valueAt(i).isSkipped(request)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object loadCached(CityData request) {
        ArrayList<Future> futures = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            CacheReadTask readTask = new CacheReadTask(request, sources.keyAt(i), sources.valueAt(i));
            // All tasks are submitted before any get(), so the reads can run concurrently on the
            // executor.
            futures.add(WeatherDataModule.executor.submit(readTask));
        }
        SparseArray<WeatherResult> results = new SparseArray<>();
        for (Future future : futures) {
            // A task that throws is left out, and an interrupt stops the wait, so the array can
            // hold fewer entries than there are sources. isFresh then reports stale.
            try {
                WeatherResult result = (WeatherResult) future.get();
                Log.d("s", "_FenvaroProxyUpdateDataHelperPreview.readFromCache: " + result);
                if (result != null) {
                    // Entries are keyed by the id carried in the result, which CacheReadTask takes
                    // from the source's key.
                    results.put(result.sourceId, result);
                }
            } catch (ExecutionException e) {
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }

        return results;
    }

    public static final class CacheReadTask implements Callable {
        public final CityData request;
        public final int sourceId;
        public final WeatherSources.DataSource<c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>> source;

        public CacheReadTask(CityData request, int sourceId, WeatherSources.DataSource<c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>> source) {
            this.request = request;
            this.sourceId = sourceId;
            this.source = source;
        }

        @Override
        public final Object call() {
            Log.d("s", new StringBuilder("_FenvaroProxyUpdateDataHelperPreview.readFromCache:datasource=")
                    .append(sourceId).toString());
            c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> pair = source.loadCached(request);
            // The WeatherResult is returned even when loadCached gives null, so this id still gets
            // an entry, and that source's isFresh judges its data.
            return new WeatherResult(sourceId, pair);
        }
    }

    @Override
    public final Object fetch(CityData request) {
        ArrayList<Future> futures = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            HttpReadTask readTask = new HttpReadTask(request, sources.keyAt(i), sources.valueAt(i));
            futures.add(WeatherDataModule.executor.submit(readTask));
        }
        SparseArray<WeatherResult> results = new SparseArray<>();
        for (Future future : futures) {
            try {
                WeatherResult result = (WeatherResult) future.get();
                Log.d("s", "_FenvaroProxyUpdateDataHelperPreview.readFromCacheOrHttp: " + result);
                if (result != null) {
                    results.put(result.sourceId, result);
                }
            } catch (ExecutionException e) {
                // Unlike loadCached, a failing fetch is logged as a warning before its source is
                // left out of the results.
                Log.w("s", "_FenvaroProxyUpdateDataHelperPreview.readFromCacheOrHttp failed", e);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops collecting; the results gathered so far
                // are still returned.
                Thread.currentThread().interrupt();
                break;
            }
        }

        return results;
    }

    public static final class HttpReadTask implements Callable {
        public final CityData request;
        public final int sourceId;
        public final WeatherSources.DataSource<c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>> source;

        public HttpReadTask(CityData request, int sourceId, WeatherSources.DataSource<c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>>> source) {
            this.request = request;
            this.sourceId = sourceId;
            this.source = source;
        }

        @Override
        public final Object call() {
            Log.d("s", new StringBuilder("_FenvaroProxyUpdateDataHelperPreview.readFromCacheOrHttp:datasource=")
                    .append(sourceId).toString());
            c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> pair = source.fetch(request);
            // Tags whatever source.fetch returns with this task's id so the collecting loop can
            // key it.
            return new WeatherResult(sourceId, pair);
        }
    }

    @Override
    public final void augmentParams(CityData request, HashMap params) {
        for (int i = 0; i < sources.size(); i++) {
            // Every source receives the same params map in key order, so a later source sees any
            // entries added by earlier ones.
            sources.valueAt(i).augmentParams(request, params);
        }
    }
}
