/*
 * Gson TypeToken capturing _JsonHourly; WeatherBitHourlyTask parses its download with it.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

import com.google.gson.reflect.TypeToken;

class WeatherBitHourlyType extends TypeToken<_JsonHourly> {
}
