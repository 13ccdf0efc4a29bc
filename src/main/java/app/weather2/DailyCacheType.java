/*
 * Gson type token for the daily cache read in readCachedDaily.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._Json10DayWeatherBean;

final class DailyCacheType extends com.google.gson.reflect.TypeToken<_Json10DayWeatherBean> {
}
