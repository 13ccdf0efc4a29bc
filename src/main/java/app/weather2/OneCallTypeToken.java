/*
 * Gson type token for _JsonOneCall, used by fetchOneCall to validate downloads.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;
import com.google.gson.reflect.TypeToken;

class OneCallTypeToken extends TypeToken<_JsonOneCall> {}
