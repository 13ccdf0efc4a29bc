package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

import com.google.gson.reflect.TypeToken;

/**
 * Binds _JsonHourly, whose list field holds the OpenWeather hours (WeatherBit fills data).
 */
class OpenWeatherHourlyType extends TypeToken<_JsonHourly> {
}
