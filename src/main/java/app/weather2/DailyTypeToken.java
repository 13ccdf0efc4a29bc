package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import weather.reflect.TypeCapture;

/**
 * Captures _JsonDaily for validating a downloaded Daily16 file.
 */
class DailyTypeToken extends TypeCapture<_JsonDaily> {}
