package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

import reflect.GenericType;

/**
 * Binds the OpenWeather _JsonHourly, not the WeatherBit class with the same simple name.
 */
class OpenWeatherHourlyType extends GenericType<_JsonHourly> {
}
