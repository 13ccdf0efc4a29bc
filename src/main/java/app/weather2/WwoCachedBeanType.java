/*
 * Gson type token capturing _ApiResult_WeatherUpdate, used for reading alerts from the combined
 * file.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_WeatherUpdate;

class WwoCachedBeanType extends com.google.gson.reflect.TypeToken<_ApiResult_WeatherUpdate> {
    public WwoCachedBeanType() {
    }
}
