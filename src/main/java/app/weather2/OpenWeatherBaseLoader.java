/*
 * Downloads the three OpenWeather cache files for a city, one_call.json, Hourly96.json and
 * Daily16.json under the OpenWeather cache directory, each by the same steps. A method first
 * accepts an existing file still inside its freshness window. Otherwise it requests the data
 * through ProxyApi, using the key-bearing call when the city has an apiKey and the Nc call when it
 * does not. It writes the response to a .new file, checks that its lists are non-empty and rotates
 * it into place, keeping the previous file as .old. Each method returns true only when the current
 * file is fresh or a validated download has been rotated in.
 */
package app.weather2;

import android.text.TextUtils;

import app.proxy.ProxyApi;
import app.tree.WeatherDataModule;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import locale.LocaleProvider;
import storage.JsonParser;
import model.CityData;

import java.io.File;
import java.io.InputStream;

public abstract class OpenWeatherBaseLoader<T> extends AccuCityKeySource<T> {
  /**
   * Supplies the value passed as the last argument to every ProxyApi request below.
   */
  public final LocaleProvider client = new LocaleProvider();

  public final boolean fetchOneCall(boolean useProxy, CityData cityData) {
    String filePath = WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.json";
    File apiFile = new File(filePath);
    tempFiles.prepare(apiFile);
    try {
      // A one_call.json written within the last two hours is reused with no request.
      if (apiFile.exists() && isWithinTwoHours(apiFile.lastModified())) {
        return true;
      }
      File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.old.json");
      File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/one_call.new.json");
      // Taken before the request, so reportProxyUpdateWait receives the moment the download began.
      long startTime = System.currentTimeMillis();
      InputStream oneCallStream;
      if (!TextUtils.isEmpty(cityData.apiKey)) {
        oneCallStream = ProxyApi.fetchOpenWeatherAio(
            useProxy,
            cityData.apiKey,
            cityData.latitude,
            cityData.longitude,
            client.get()
        );
      } else {
        oneCallStream = ProxyApi.fetchOpenWeatherAioNc(
            useProxy,
            cityData.latitude,
            cityData.longitude,
            client.get()
        );
      }

      // A false result from the write skips validation and returns false without throwing, even in
      // debug.
      if (StreamFileWriter.write(oneCallStream, newFile)) {
        WeatherDataModule.reportProxyUpdateWait("Open.OneCall", startTime);
        JsonParser<_JsonOneCall> parser = new JsonParser<>(new OneCallTypeToken());
        _JsonOneCall oneCall = parser.parse(newFile);

        // The response is usable only if it parsed and both its hourly and daily lists hold at
        // least one entry.
        if (oneCall != null
            && oneCall.hourly != null
            && !oneCall.hourly.isEmpty()
            && oneCall.daily != null
            && !oneCall.daily.isEmpty()) {
          // The backup is deleted first so the current file has a free target, then the new file
          // takes the current name. All three statements run even if an earlier one fails, and a
          // step that was not needed counts as done.
          boolean deleted = !oldFile.exists() || oldFile.delete();
          boolean renamed = !apiFile.exists() || apiFile.renameTo(oldFile);
          boolean renamedNew = newFile.renameTo(apiFile);

          // Success is reported only after the new file is in place; a partial rotation falls
          // through to the debug check and a false result.
          if (deleted && renamed && renamedNew) {
            WeatherDataModule.reportProxyUpdate(cityData.cityId, "Open.OneCall", true);
            return true;
          }
        }
        if (WeatherDataModule.debug) {
          throw new IllegalStateException("数据校验出现问题：" + cityData.cityId + ", " + apiFile.getAbsolutePath());
        }
      }
      return false;
    } finally {
      // Runs on every return path, including the early fresh-cache return and a debug throw,
      // pairing with the prepare call above.
      tempFiles.cleanup(apiFile);
    }
  }

  /**
   * Checks if the data fetched was recent enough.
   */
  public final boolean isWithinTwoHours(long lastModifiedTime) {
    long now = System.currentTimeMillis();
    // The interval is open at both ends: with the file written at 10:00 the check passes until
    // just before 12:00, and it fails for a modification time later than now.
    return now > lastModifiedTime && now < lastModifiedTime + 7200000L; // 2 hours in ms
  }

  /**
   * Same flow as fetchOneCall for Hourly96.json, with a 12-hour window of 43,200,000 ms and a
   * check on the single list field.
   */
  public final boolean fetchHourly(boolean useProxy, CityData cityData) {
    String filePath = WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Hourly96.json";
    File apiFile = new File(filePath);
    tempFiles.prepare(apiFile);
    try {
      if (apiFile.exists()) {
        long lastModified = apiFile.lastModified();
        long now = System.currentTimeMillis();
        // Hourly data stays valid for 12 hours
        if (now > lastModified && now < lastModified + 43200000L) {
          return true;
        }
      }

      File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Hourly96.old.json");
      File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Hourly96.new.json");
      long startTime = System.currentTimeMillis();

      InputStream hourlyStream;
      if (!TextUtils.isEmpty(cityData.apiKey)) {
        hourlyStream = ProxyApi.fetchOpenWeatherHourly(
            useProxy,
            cityData.apiKey,
            cityData.latitude,
            cityData.longitude,
            client.get()
        );
      } else {
        hourlyStream = ProxyApi.fetchOpenWeatherHourlyNc(
            useProxy,
            cityData.latitude,
            cityData.longitude,
            client.get()
        );
      }

      if (StreamFileWriter.write(hourlyStream, newFile)) {
        WeatherDataModule.reportProxyUpdateWait("Open.Hourly", startTime);
        JsonParser<_JsonHourly> parser = new JsonParser<>(new HourlyTypeToken());
        _JsonHourly hourlyData = parser.parse(newFile);

        // Only the list must be non-empty; the individual entries are not inspected.
        if (hourlyData != null && hourlyData.list != null && !hourlyData.list.isEmpty()) {
          boolean deleted = !oldFile.exists() || oldFile.delete();
          boolean renamed = !apiFile.exists() || apiFile.renameTo(oldFile);
          boolean renamedNew = newFile.renameTo(apiFile);

          if (deleted && renamed && renamedNew) {
            WeatherDataModule.reportProxyUpdate(cityData.cityId, "Open.Hourly", true);
            return true;
          }
        }
        if (WeatherDataModule.debug) {
          throw new IllegalStateException("数据校验出现问题：" + cityData.cityId + ", " + apiFile.getAbsolutePath());
        }
      }
      return false;
    } finally {
      tempFiles.cleanup(apiFile);
    }
  }

  /**
   * Same flow for Daily16.json with a 24-hour window of 86,400,000 ms: a file written at 08:00 is
   * reused until just before 08:00 the next day.
   */
  public final boolean fetchDaily(boolean useProxy, CityData cityData) {
    String filePath = WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Daily16.json";
    File apiFile = new File(filePath);
    tempFiles.prepare(apiFile);
    try {
      if (apiFile.exists()) {
        long lastModified = apiFile.lastModified();
        long now = System.currentTimeMillis();
        // Daily data stays valid for one day
        if (now > lastModified && now < lastModified + 86400000L) {
          return true;
        }
      }

      File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Daily16.old.json");
      File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "OpenWeather") + "/Daily16.new.json");
      long startTime = System.currentTimeMillis();

      InputStream dailyStream;
      if (!TextUtils.isEmpty(cityData.apiKey)) {
        dailyStream = ProxyApi.fetchOpenWeatherDaily(
            useProxy,
            cityData.apiKey,
            cityData.latitude,
            cityData.longitude,
            client.get()
        );
      } else {
        dailyStream = ProxyApi.fetchOpenWeatherDailyNc(
            useProxy,
            cityData.latitude,
            cityData.longitude,
            client.get()
        );
      }

      if (StreamFileWriter.write(dailyStream, newFile)) {
        WeatherDataModule.reportProxyUpdateWait("Open.Daily", startTime);
        JsonParser<_JsonDaily> parser = new JsonParser<>(new DailyTypeToken());
        _JsonDaily dailyData = parser.parse(newFile);

        if (dailyData != null && dailyData.list != null && !dailyData.list.isEmpty()) {
          boolean deleted = !oldFile.exists() || oldFile.delete();
          boolean renamed = !apiFile.exists() || apiFile.renameTo(oldFile);
          boolean renamedNew = newFile.renameTo(apiFile);

          if (deleted && renamed && renamedNew) {
            WeatherDataModule.reportProxyUpdate(cityData.cityId, "Open.Daily", true);
            return true;
          }
        }
        if (WeatherDataModule.debug) {
          throw new IllegalStateException("数据校验出现问题：" + cityData.cityId + ", " + apiFile.getAbsolutePath());
        }
      }
      return false;
    } finally {
      tempFiles.cleanup(apiFile);
    }
  }
}
