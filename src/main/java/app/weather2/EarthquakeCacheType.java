package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.usgs._JsonEarthquakeList;

final class EarthquakeCacheType extends fd.a_2<_JsonEarthquakeList> {
}
