/*
 * Gson type token capturing _JsonCityBean so JsonParser knows what to build.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCityBean;

class CityBeanType extends com.google.gson.reflect.TypeToken<_JsonCityBean> {
    public CityBeanType() {
    }
}
