package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

import reflect.GenericType;

/**
 * Binds the OpenWeather _JsonDaily, not the WeatherBit class with the same simple name.
 */
class OpenWeatherDailyType extends GenericType<_JsonDaily> {
}
