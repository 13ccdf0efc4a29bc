/*
 * Assembles OpenWeather hourly and daily forecasts for a city from three cached files: a one-call
 * file holding both lists, plus separate Hourly96 and Daily16 files, each with an .old backup.
 * loadCached reads all three, the hourly and daily files on WeatherDataModule.executor while the
 * calling thread reads the one-call file, and then merges each pair of lists. fetch first submits
 * OpenWeatherHourlyTask and OpenWeatherDailyTask to the executor, updates one_call.json directly
 * and then through fetchOneCall, and merges the same way. If the merged result fails isDataFresh
 * and fallbackEnabled is set, fetch substitutes the first fresh result from other sources.
 */
package app.weather2;

import android.util.Log;

import app.tree.WeatherDataModule;
import fenvaro.lib.weather.weather_data_api.Api;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import ye.TaskExecutor;
import storage.JsonParser;
import model.CityData;
import model.DailyForecast;
import weather.model.ForecastEntry;
import model.HourlyWeather;
import weather.parser.OpenWeatherParser;
import q0.c_2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class OpenWeatherLoader extends OpenWeatherBaseLoader {
  /**
   * When true, fetch may replace a stale result with one from WorldWeatherOnlineSource or
   * WeatherBitSource.
   */
  public boolean fallbackEnabled = true;

  @Override
  public final boolean isFresh(CityData cityData, Object Object) {
    // Expects the c_2 pair that loadCached and fetch return; any other object fails the cast.
    return this.isDataFresh(cityData, (c_2) Object);
  }

  @Override
  public final Object loadCached(CityData cityData) {
    TaskExecutor executor = WeatherDataModule.executor;
    // Both cache reads start before readOneCallCache, so the three files are parsed concurrently.
    Future<ArrayList<HourlyWeather>> hourlyFuture = executor.submit(
        new HourlyFetchTask(this, cityData)
    );
    Future<ArrayList<DailyForecast>> dailyFuture = executor.submit(
        new DailyFetchTask(this, cityData)
    );
    c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> oneCallResult = readOneCallCache(cityData);

    ArrayList<HourlyWeather> hourlyForecasts = null;
    try {
      // An interrupt leaves this list null and restores the thread's interrupt flag; a failure
      // inside the task is rethrown unchecked with its original cause.
      hourlyForecasts = hourlyFuture.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      throw new IllegalStateException(e.getCause());
    }

    ArrayList<DailyForecast> dailyForecasts = null;
    try {
      dailyForecasts = dailyFuture.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      throw new IllegalStateException(e.getCause());
    }

    // The one-call list goes first and the dedicated file's list second into
    // WeatherCacheUtils.mergeSortedLists; fetch uses the same order.
    ArrayList<HourlyWeather> mergedHourly = WeatherCacheUtils.mergeSortedLists(
        oneCallResult.first,
        hourlyForecasts
    );
    ArrayList mergedDaily = WeatherCacheUtils.mergeSortedLists(oneCallResult.second, dailyForecasts);

    // Logs each merged size, or null when a list is absent.
    Log.d(
        "n",
        new StringBuilder("OpenWeather.readFromCache: hourlyResult=")
            .append(mergedHourly == null ? null : Integer.valueOf(mergedHourly.size())).toString()
    );
    Log.d(
        "n",
        "OpenWeather.readFromCache: dailyResult=" + (mergedDaily == null ? null : Integer.valueOf(mergedDaily.size()))
    );
    return new c_2<>(mergedHourly, mergedDaily);
  }

  @Override
  public final Object fetch(CityData cityData) {
    TaskExecutor executor = WeatherDataModule.executor;
    // The hourly and daily tasks are submitted before the one-call work so they run alongside it;
    // their results are collected only after one_call.json is settled.
    Future<ArrayList<HourlyWeather>> hourlyFuture = executor.submit(
        new OpenWeatherHourlyTask(this, cityData)
    );
    Future<ArrayList<DailyForecast>> dailyFuture = executor.submit(
        new OpenWeatherDailyTask(this, cityData)
    );
    String filePath = WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.json";
    File apiFile = new File(filePath);
    tempFiles.prepare(apiFile);
    boolean oneCallSuccess = false;
    try {
      // The same two-hour window as fetchOneCall: a recent file counts as success and no request
      // is made.
      if (apiFile.exists() && isWithinTwoHours(apiFile.lastModified())) {
        oneCallSuccess = true;
      }
      if (!oneCallSuccess) {
        File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.old.json");
        File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.new.json");
        // This first attempt goes through Api.getOpenWeatherOneCall with no apiKey, unlike the
        // ProxyApi calls in fetchOneCall.
        InputStream oneCallStream = Api.getOpenWeatherOneCall(
            cityData.latitude,
            cityData.longitude,
            this.client.get()
        );

        if (StreamFileWriter.write(oneCallStream, newFile)) {
          JsonParser<_JsonOneCall> parser = new JsonParser<>(new OneCallDownloadType());
          _JsonOneCall oneCall = parser.parse(newFile);

          // Validation and rotation mirror fetchOneCall, but success is reported through
          // reportDatasourceUpdate rather than reportProxyUpdate.
          if (oneCall != null
              && oneCall.hourly != null
              && !oneCall.hourly.isEmpty()
              && oneCall.daily != null
              && !oneCall.daily.isEmpty()) {
            boolean deleted = !oldFile.exists() || oldFile.delete();
            boolean renamed = !apiFile.exists() || apiFile.renameTo(oldFile);
            boolean renamedNew = newFile.renameTo(apiFile);

            if (deleted && renamed && renamedNew) {
              WeatherDataModule.reportDatasourceUpdate(cityData.cityId, "Open.OneCall", true);
              oneCallSuccess = true;
            }
          }
          // A written but unusable or unrotated response throws in debug builds and is otherwise
          // reported as failed; a failed write reports nothing.
          if (!oneCallSuccess) {
            if (WeatherDataModule.debug) {
              throw new IllegalStateException("数据校验出现问题：" + cityData.cityId + ", " + apiFile.getAbsolutePath());
            }
            WeatherDataModule.reportDatasourceUpdate(cityData.cityId, "Open.OneCall", false);
          }
        }
      }
    } finally {
      // This prepare/cleanup pair closes before fetchOneCall, which opens its own pair on the same
      // path.
      tempFiles.cleanup(apiFile);
    }
    // Fallback chain: fetchOneCall without the proxy, then with it, each tried only while every
    // earlier attempt has failed.
    if (!oneCallSuccess) {
      oneCallSuccess = fetchOneCall(false, cityData);
    }
    if (!oneCallSuccess) {
      oneCallSuccess = fetchOneCall(true, cityData);
    }
    // Only the case where all three attempts failed is reported through reportProxyUpdate.
    if (!oneCallSuccess) {
      WeatherDataModule.reportProxyUpdate(cityData.cityId, "Open.OneCall", false);
    }
    // Read regardless of success, so a stale one_call.json or its .old backup still contributes
    // data.
    c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> oneCallResult = readOneCallCache(cityData);

    ArrayList<HourlyWeather> hourlyForecasts = null;
    try {
      hourlyForecasts = hourlyFuture.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      throw new IllegalStateException(e.getCause());
    }
    ArrayList<DailyForecast> dailyForecasts = null;
    try {
      dailyForecasts = dailyFuture.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      throw new IllegalStateException(e.getCause());
    }

    ArrayList<HourlyWeather> mergedHourly = WeatherCacheUtils.mergeSortedLists(
        oneCallResult.first,
        hourlyForecasts
    );
    ArrayList<DailyForecast> mergedDaily = WeatherCacheUtils.mergeSortedLists(
        oneCallResult.second,
        dailyForecasts
    );
    Log.d(
        "n",
        new StringBuilder("OpenWeather.readFromCacheOrHttp: hourlyResult=")
            .append(mergedHourly == null ? null : Integer.valueOf(mergedHourly.size())).toString()
    );
    Log.d(
        "n",
        "OpenWeather.readFromCacheOrHttp: dailyResult="
            + (mergedDaily == null ? null : Integer.valueOf(mergedDaily.size()))
    );
    c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> result = new c_2<>(
        mergedHourly,
        mergedDaily
    );
    // Example: 49 hourly and 9 daily entries whose latest hourly time is an hour ahead keep this
    // result; 48 hourly entries, or hourly times all in the past, trigger the fallback.
    if (this.fallbackEnabled && !isDataFresh(cityData, result)) {
      c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> pair = null;

      // Other sources are tried in order; their own fallback is disabled
      ArrayList<WeatherSources.DataSource> dataSources = new ArrayList<>();
      WorldWeatherOnlineSource worldWeatherOnlineSource = new WorldWeatherOnlineSource();
      worldWeatherOnlineSource.fallbackEnabled = false;
      dataSources.add(worldWeatherOnlineSource);
      WeatherBitSource weatherBitSource = new WeatherBitSource();
      weatherBitSource.fallbackEnabled = false;
      dataSources.add(weatherBitSource);

      // Sources are tried in list order, and the first whose own isFresh accepts its response
      // wins. If none does, pair stays null and the stale OpenWeather result is returned.
      for (WeatherSources.DataSource fallbackLoader : dataSources) {
        c_2 fallbackResponse = (c_2) fallbackLoader.fetch(cityData);
        if (fallbackLoader.isFresh(
            cityData,
            fallbackResponse
        )) {
          pair = fallbackResponse;
          break;
        }
      }

      if (pair != null) {
        result = pair;
      }
    }
    return result;
  }

  /**
   * Requires more than 48 hourly entries and more than 8 daily entries, so at least 49 and 9.
   * After that, the latest hourly time must still lie ahead of now.
   */
  public final boolean isDataFresh(
      CityData cityData,
      c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> dataSourceBean
  ) {
    // Checking both sizes first also guarantees that forecasts.get(0) exists below.
    if (dataSourceBean != null
        && dataSourceBean.first != null
        && dataSourceBean.second != null
        && dataSourceBean.first.size() > 48
        && dataSourceBean.second.size() > 8) {
      // HourlyWeather entries are read as ForecastEntry for getTime.
      ArrayList<ForecastEntry> forecasts = (ArrayList) dataSourceBean.first;
      long latestTime = forecasts.get(0).getTime();

      // The maximum is scanned over every entry, so the hourly list need not be sorted.
      for (int i = 1; i < forecasts.size(); i++) {
        latestTime = Math.max(latestTime, forecasts.get(i).getTime());
      }

      TimeZone timeZone = cityData.timeZone;
      return latestTime > System.currentTimeMillis();
    }

    return false;
  }

  /**
   * Static so HourlyFetchTask can call it with an explicit loader, whose tempFiles wrap the read.
   * Parses Hourly96.json and, if that yields a null or empty list, parses Hourly96.old.json,
   * passing each file's own modification time to the parser.
   */
  public static ArrayList loadHourlyFromCache(OpenWeatherLoader loader, CityData cityData) {
    Objects.requireNonNull(loader);
    File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Hourly96.json");
    File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Hourly96.old.json");
    loader.tempFiles.prepare(dataFile);
    try {
      JsonParser<_JsonHourly> parser = new JsonParser<>(new HourlyListTypeToken());

      ArrayList<HourlyWeather> hourlyList = OpenWeatherParser.parseHourlyList(
          (_JsonHourly) parser.parse(dataFile),
          cityData.language,
          dataFile.lastModified(),
          cityData.timeZone
      );
      if (hourlyList == null || hourlyList.isEmpty()) {
        hourlyList = OpenWeatherParser.parseHourlyList(
            (_JsonHourly) parser.parse(oldFile),
            cityData.language,
            oldFile.lastModified(),
            cityData.timeZone
        );
      }
      return hourlyList;
    } finally {
      loader.tempFiles.cleanup(dataFile);
    }
  }

  /**
   * Daily counterpart of loadHourlyFromCache: Daily16.json first, then Daily16.old.json when the
   * current file yields a null or empty list.
   */
  public static ArrayList loadDailyFromCache(OpenWeatherLoader loader, CityData cityData) {
    Objects.requireNonNull(loader);
    File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Daily16.json");
    File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Daily16.old.json");
    loader.tempFiles.prepare(dataFile);
    try {
      JsonParser<_JsonDaily> parser = new JsonParser<>(new DailyListTypeToken());

      ArrayList<DailyForecast> dailyList = OpenWeatherParser.parseDailyList(
          (_JsonDaily) parser.parse(dataFile), cityData.language, dataFile.lastModified(),
          cityData.timeZone
      );
      if (dailyList == null || dailyList.isEmpty()) {
        dailyList = OpenWeatherParser.parseDailyList(
            (_JsonDaily) parser.parse(oldFile), cityData.language, oldFile.lastModified(),
            cityData.timeZone
        );
      }
      return dailyList;
    } finally {
      loader.tempFiles.cleanup(dataFile);
    }
  }

  /**
   * Parses one_call.json and falls back to one_call.old.json for each list separately rather than
   * as a whole.
   */
  public final c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> readOneCallCache(CityData cityData) {
    File dataFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.json");
    File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.old.json");
    tempFiles.prepare(dataFile);
    try {
      JsonParser<_JsonOneCall> parser = new JsonParser<>(new OneCallCacheTypeToken());
      c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> cachePair = OpenWeatherParser.parseOneCall(
          (_JsonOneCall) parser.parse(dataFile),
          cityData.language,
          dataFile.lastModified(),
          cityData.timeZone
      );

      if (cachePair.first == null
          || cachePair.first.isEmpty()
          || cachePair.second == null
          || cachePair.second.isEmpty()) {
        c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> oldCachePair = OpenWeatherParser.parseOneCall(
            (_JsonOneCall) parser.parse(oldFile),
            cityData.language,
            oldFile.lastModified(),
            cityData.timeZone
        );
        // Example: a current file with 48 hourly entries and an empty daily list gives its own
        // hourly list plus the backup's daily list. The backup is parsed only when one of the
        // current lists is missing or empty.
        ArrayList<HourlyWeather> hourlyList = cachePair.first == null || cachePair.first.isEmpty()
            ? oldCachePair.first
            : cachePair.first;

        ArrayList<DailyForecast> dailyList = cachePair.second == null || cachePair.second.isEmpty()
            ? oldCachePair.second
            : cachePair.second;

        return new c_2<>(hourlyList, dailyList);
      } else {
        return cachePair;
      }
    } finally {
      tempFiles.cleanup(dataFile);
    }
  }
}
