/*
 * Gson type token for validating the downloaded earthquake file in fetch.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.usgs._JsonEarthquakeList;

final class EarthquakeDownloadType extends com.google.gson.reflect.TypeToken<_JsonEarthquakeList> {
}
