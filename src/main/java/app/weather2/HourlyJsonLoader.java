/*
 * Gson type token that lets JsonParser read cached hourly forecast JSON files.
 */
package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

import com.google.gson.reflect.TypeToken;

class HourlyJsonLoader extends TypeToken<_JsonHourly> {
    public HourlyJsonLoader() {
    }
}
