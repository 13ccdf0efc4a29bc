package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;

import reflect.GenericType;

/**
 * Binds the WeatherBit _JsonDaily so JsonParser gets the concrete target type.
 */
class WeatherBitDailyType extends GenericType<_JsonDaily> {
}
