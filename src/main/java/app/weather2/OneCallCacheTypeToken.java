package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import weather.reflect.TypeCapture;

/**
 * Captures _JsonOneCall for readOneCallCache to parse cached files.
 */
class OneCallCacheTypeToken extends TypeCapture<_JsonOneCall> {}
