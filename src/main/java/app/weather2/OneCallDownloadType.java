package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonOneCall;

/**
 * Binds fd.a_2 to _JsonOneCall and, like the other DownloadType classes, adds no members.
 */
final class OneCallDownloadType extends fd.a_2<_JsonOneCall> {
}
