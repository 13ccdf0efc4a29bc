/*
 * Gson type token for the all-in-one weather update, used when parsing proxy-fetched responses.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

import com.google.gson.reflect.TypeToken;

class AllInOneFallbackLoader extends TypeToken<_ApiResult_WeatherUpdate> {
    public AllInOneFallbackLoader() {
    }
}
