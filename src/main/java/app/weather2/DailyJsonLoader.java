/*
 * Gson type token that lets JsonParser read cached daily forecast JSON files.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

import com.google.gson.reflect.TypeToken;

class DailyJsonLoader extends TypeToken<_JsonDaily> {
    public DailyJsonLoader() {
    }
}
