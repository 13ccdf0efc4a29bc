/*
 * Gson type token capturing _JsonCloudMapBean, used when loading the cached cloud map.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCloudMapBean;

class CloudMapBeanType extends com.google.gson.reflect.TypeToken<_JsonCloudMapBean> {
    public CloudMapBeanType() {
    }
}
