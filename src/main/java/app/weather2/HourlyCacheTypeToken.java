/*
 * Gson type token capturing _JsonHourly so its generic type survives erasure.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import com.google.gson.reflect.TypeToken;

class HourlyCacheTypeToken extends TypeToken<_JsonHourly> {}
