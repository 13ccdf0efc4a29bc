/*
 * Gson type token capturing _ApiResult_WeatherUpdate, so the combined forecast file parses into
 * it.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

class WwoAllInOneTypeToken extends com.google.gson.reflect.TypeToken<_ApiResult_WeatherUpdate> {
    public WwoAllInOneTypeToken() {
    }
}
