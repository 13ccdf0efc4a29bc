/*
 * Gson type token capturing _JsonCloudMapBean, used to check a freshly downloaded cloud map.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonCloudMapBean;

class CloudMapParseType extends com.google.gson.reflect.TypeToken<_JsonCloudMapBean> {
    public CloudMapParseType() {
    }
}
