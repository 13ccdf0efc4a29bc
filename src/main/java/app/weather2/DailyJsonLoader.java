package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;

import reflect.TypeReference;

/**
 * Captures _JsonDaily as the type argument for JsonParser.
 */
class DailyJsonLoader extends TypeReference<_JsonDaily> {
    public DailyJsonLoader() {
    }
}
