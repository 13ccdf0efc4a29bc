/*
 * Gson type token for _JsonAirQualityBean_waqi, used to validate a freshly downloaded
 * waqi.new.json.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.world_air_quality_index_project._JsonAirQualityBean_waqi;
import com.google.gson.reflect.TypeToken;

class AirQualityBeanTypeToken extends TypeToken<_JsonAirQualityBean_waqi> {}
