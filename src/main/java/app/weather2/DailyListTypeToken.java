package app.weather2;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;

/**
 * Captures _JsonDaily so JsonParser can read the cached list file.
 */
class DailyListTypeToken extends TypeToken<_JsonDaily> {}
