/*
 * Gson type token for the hourly bean list read by readCachedHourly.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonHourWeatherBean;

import java.util.ArrayList;

final class HourlyCacheType extends com.google.gson.reflect.TypeToken<ArrayList<_JsonHourWeatherBean>> {
}
