/*
 * Supplies air quality data for a city from the World Air Quality Index feed, cached as waqi.json
 * under the city's WorldAqiProject cache directory. fetch reuses that file if it was modified
 * within the last hour. Otherwise it downloads into waqi.new.json, checks the response and rotates
 * it into place, keeping the previous copy as waqi.old.json. Both fetch and loadCached end by
 * parsing waqi.json through AirQualityParser, and isFresh judges the resulting AirQualityData by
 * its timestamp.
 */
package app.weather2;

import app.proxy.NetworkUtils;
import app.tree.WeatherDataModule;
import fenvaro.lib.weather.weather_data_api.bean.world_air_quality_index_project._JsonAirQualityBean_waqi;
import storage.JsonParser;
import model.AirQualityData;
import model.CityData;
import weather.parser.AirQualityParser;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

public final class AirQualityLoader extends WeatherSources.DataSource {

  /**
   * Fresh only inside the open hour after the timestamp: with timestamp T, now = T + 3,599,999 ms
   * passes, now = T + 3,600,000 fails, and a timestamp later than now also counts as stale.
   */
  @Override
  public final boolean isFresh(CityData cityData, Object Object) {
    AirQualityData airQualityData = (AirQualityData) Object;
    if (airQualityData == null) {
      return false;
    }
    // Air quality data stays valid for one hour
    long now = System.currentTimeMillis();
    return now > airQualityData.timestamp && now < airQualityData.timestamp + 3600000L;
  }

  @Override
  public final AirQualityData loadCached(CityData cityData) {
    String filePath = WeatherCacheUtils.buildCachePath(cityData.cacheDir, "WorldAqiProject") + "/waqi.json";
    File cacheFile = new File(filePath);
    tempFiles.prepare(cacheFile);
    try {
      JsonParser<_JsonAirQualityBean_waqi> parser = new JsonParser<>(new AirQualityTypeToken());
      _JsonAirQualityBean_waqi jsonData = parser.parse(cacheFile);
      return AirQualityParser.parse(
          jsonData,
          cityData.language,
          cacheFile.lastModified(),
          cityData.timeZone
      );
    } finally {
      tempFiles.cleanup(cacheFile);
    }
  }

  @Override
  public final Object fetch(CityData cityData) {
    String filePath = WeatherCacheUtils.buildCachePath(cityData.cacheDir, "WorldAqiProject") + "/waqi.json";
    File dataFile = new File(filePath);
    tempFiles.prepare(dataFile);
    try {
      if (dataFile.exists()) {
        long lastModified = dataFile.lastModified();
        long now = System.currentTimeMillis();
        // The same one-hour window as isFresh, applied here to the file's modification time, so a
        // recent file skips the network entirely.
        if (now > lastModified && now < lastModified + 3600000L) {
          return loadCached(cityData);
        }
      }

      File oldFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "WorldAqiProject") + "/waqi.old.json");
      File newFile = new File(WeatherCacheUtils.buildCachePath(cityData.cacheDir, "WorldAqiProject") + "/waqi.new.json");

      String apiUrl = String.format(
          Locale.US,
          "https://api.waqi.info/feed/geo:%.7f;%.7f/?token=YOUR_WAQI_TOKEN",
          cityData.latitude,
          cityData.longitude
      );
      // Coordinates are formatted with Locale.US and seven decimals, so the decimal separator is a
      // dot whatever the device locale.
      InputStream airQualityStream = NetworkUtils.openStream(apiUrl);

      if (StreamFileWriter.write(airQualityStream, newFile)) {
        JsonParser<_JsonAirQualityBean_waqi> jsonParser = new JsonParser<>(new AirQualityBeanTypeToken());
        _JsonAirQualityBean_waqi airQualityBean = jsonParser.parse(newFile);

        // A response is accepted only if it parsed, carries a data object and its status equals ok
        // ignoring case. Otherwise waqi.new.json is left unrenamed, the current waqi.json stays in
        // use, and debug builds throw.
        if (airQualityBean == null || airQualityBean.data == null || !"ok".equalsIgnoreCase(airQualityBean.status)) {
          WeatherDataModule.reportDatasourceUpdate(cityData.cityId, "Waqi.AirQuality", false);
          if (WeatherDataModule.debug) {
            throw new IllegalStateException("下载天气JSON文件时、校验错误！cityData=" + cityData);
          }
        } else {
          WeatherDataModule.reportDatasourceUpdate(cityData.cityId, "Waqi.AirQuality", true);
          // Rotation order matters: the old backup is removed first, then the current file becomes
          // the backup, then the new file takes its name. Each flag is true when its step
          // succeeded or was not needed.
          boolean oldDeleted = !oldFile.exists() || oldFile.delete();
          boolean currentRenamed = !dataFile.exists() || dataFile.renameTo(oldFile);
          boolean newRenamed = newFile.renameTo(dataFile);

          if (WeatherDataModule.debug && !(oldDeleted && currentRenamed && newRenamed)) {
            throw new IllegalArgumentException(
                "下载天气JSON文件时、重命名失败！！！！cityData="
                    + cityData
                    + ", dataFile="
                    + dataFile.getAbsolutePath()
                    + ", a="
                    + oldDeleted
                    + ", b="
                    + currentRenamed
                    + " ,c="
                    + newRenamed
            );
          }
        }
      }
      // Reached whether or not the download or rotation worked, so a failed update still returns
      // whatever waqi.json held before.
      return loadCached(cityData);
    } finally {
      tempFiles.cleanup(dataFile);
    }
  }
}
