package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import weather.reflect.TypeCapture;

/**
 * Captures _JsonHourly for validating a downloaded Hourly96 file.
 */
class HourlyTypeToken extends TypeCapture<_JsonHourly> {}
