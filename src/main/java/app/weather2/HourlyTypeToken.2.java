package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

import reflect.GenericType;

/**
 * Targets the same WeatherBit _JsonHourly type as WeatherBitHourlyType.
 */
class HourlyTypeToken extends GenericType<_JsonHourly> {
}
