/*
 * Gson TypeToken that keeps the full ArrayList<_JsonCityBean> generic type available at runtime,
 * so city lists can be deserialized.
 */
package app.tree;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CityListTypeToken extends TypeToken<ArrayList<_JsonCityBean>> {
        public CityListTypeToken() {
        }
    }
