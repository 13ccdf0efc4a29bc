package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

import com.google.gson.reflect.TypeToken;

/**
 * Binds _JsonDaily, whose list field holds the OpenWeather days (WeatherBit fills data).
 */
class OpenWeatherDailyType extends TypeToken<_JsonDaily> {
}
