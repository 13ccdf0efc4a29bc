package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;

import reflect.GenericType;

/**
 * Targets the same WeatherBit _JsonDaily type as WeatherBitDailyType.
 */
class DailyTypeToken extends GenericType<_JsonDaily> {
}
