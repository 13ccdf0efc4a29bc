/*
 * Gson type token for parsing the cached earthquake file in loadCached.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.usgs._JsonEarthquakeList;

final class EarthquakeCacheType extends com.google.gson.reflect.TypeToken<_JsonEarthquakeList> {
}
