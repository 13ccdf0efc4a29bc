/*
 * Gson type token used by downloadDaily to parse the downloaded file.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._Json10DayWeatherBean;

final class DailyDownloadType extends com.google.gson.reflect.TypeToken<_Json10DayWeatherBean> {
}
