/*
 * Gson type token for the life-index bean list read in loadCached.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonIndicesBean;

import java.util.ArrayList;

final class LifeIndexCacheType extends com.google.gson.reflect.TypeToken<ArrayList<_JsonIndicesBean>> {
}
