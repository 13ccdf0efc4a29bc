/*
 * Gson type token for _JsonAirQualityBean_waqi, used when AirQualityLoader parses the cached
 * waqi.json.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.world_air_quality_index_project._JsonAirQualityBean_waqi;
import com.google.gson.reflect.TypeToken;

class AirQualityTypeToken extends TypeToken<_JsonAirQualityBean_waqi> {}
