/*
 * Gson type token capturing _JsonDaily so its generic type survives erasure.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import com.google.gson.reflect.TypeToken;

class DailyCacheTypeToken extends TypeToken<_JsonDaily> {}
