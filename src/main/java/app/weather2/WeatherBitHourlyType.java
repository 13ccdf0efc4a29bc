package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

import reflect.GenericType;

/**
 * Binds the WeatherBit _JsonHourly so JsonParser gets the concrete target type.
 */
class WeatherBitHourlyType extends GenericType<_JsonHourly> {
}
