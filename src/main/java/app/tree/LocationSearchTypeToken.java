/*
 * Gson TypeToken that hands the _ApiResult_LocationSearch type to JsonParser when
 * SearchCityCallable parses the keyword search response.
 */
package app.tree;

import fenvaro.lib.weather.weather_data_api.bean.world_weather_online._ApiResult_LocationSearch;

import com.google.gson.reflect.TypeToken;

class LocationSearchTypeToken extends TypeToken<_ApiResult_LocationSearch> {
        public LocationSearchTypeToken() {
        }
    }
