/*
 * Reads weather alerts for a city from the World Weather Online AllInOne.json cache and pairs them
 * with the file's modification time. It judges that result fresh for a window that depends on
 * whether any alerts exist.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import cache.CachedWeather;
import model.CityData;
import model.WeatherAlert;
import storage.JsonParser;
import weather.parser.WwoResultParser;

import java.io.File;
import java.util.ArrayList;

public final class WwoCachedSource extends ProviderSource<CachedWeather> {
    @Override
    public final CachedWeather loadCached(CityData cd) {
        String fn = WeatherCacheUtils.cityCacheDir(cd.cacheKey, "WorldWeatherOnline") + "/AllInOne.json";
        File fAllInOne = new File(fn);
        resultStore.lock(fAllInOne);

        try {
            JsonParser<_ApiResult_WeatherUpdate> jpAllInOne = new JsonParser<>(new WwoCachedBeanType());
            _ApiResult_WeatherUpdate xAllInOne = jpAllInOne.parseFile(fAllInOne);

            ArrayList<WeatherAlert> alerts = WwoResultParser.parseAlerts(xAllInOne, cd.id, fAllInOne.lastModified(), cd.timeZone);
            long timestamp = fAllInOne.lastModified();
            return new CachedWeather(alerts, timestamp);
        } finally {
            resultStore.unlock(fAllInOne);
        }
    }

    @Override
    public final boolean isFresh(CityData cd, CachedWeather ci) {
        // With alerts, the result is fresh for 4 hours after the file time, and without alerts for
        // 8 hours; a file 5 h old with no alerts is still fresh. A null result yields time 0 and
        // is never fresh.
        ArrayList<WeatherAlert> w_a = ci == null ? null : ci.alerts;
        long w_t = ci == null ? 0L : ci.time;
        long now = System.currentTimeMillis();

        if (w_a != null && !w_a.isEmpty()) {
            return now > w_t && now < w_t + 14_400_000;
        } else {
            return now > w_t && now < w_t + 28_800_000;
        }
    }
}
