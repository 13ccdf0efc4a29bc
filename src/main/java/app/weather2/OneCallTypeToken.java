package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import weather.reflect.TypeCapture;

/**
 * Captures _JsonOneCall for parsing downloads in fetchOneCall.
 */
class OneCallTypeToken extends TypeCapture<_JsonOneCall> {}
