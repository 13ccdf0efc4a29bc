package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import weather.reflect.TypeCapture;

/**
 * Captures _JsonDaily so JsonParser can read daily JSON.
 */
class DailyCacheTypeToken extends TypeCapture<_JsonDaily> {}
