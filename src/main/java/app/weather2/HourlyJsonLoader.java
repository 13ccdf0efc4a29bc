package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;

import reflect.TypeReference;

/**
 * Captures _JsonHourly as the type argument for JsonParser.
 */
class HourlyJsonLoader extends TypeReference<_JsonHourly> {
    public HourlyJsonLoader() {
    }
}
