/*
 * Gson type token for the life-index list parsed after each download.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndicesBean;

import java.util.ArrayList;

final class LifeIndexDownloadType extends com.google.gson.reflect.TypeToken<ArrayList<_JsonIndicesBean>> {
}
