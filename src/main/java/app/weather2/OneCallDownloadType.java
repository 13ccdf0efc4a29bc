package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;

/**
 * Binds TypeToken to _JsonOneCall and, like the other DownloadType classes, adds no members.
 */
final class OneCallDownloadType extends com.google.gson.reflect.TypeToken<_JsonOneCall> {
}
