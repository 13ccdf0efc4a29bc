/*
 * Gson TypeToken capturing _JsonDaily so a parser can deserialize into it.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

import com.google.gson.reflect.TypeToken;

class WeatherBitDailyType extends TypeToken<_JsonDaily> {
}
