package app.weather2;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;

/**
 * Captures _JsonHourly so JsonParser can read the cached list file.
 */
class HourlyListTypeToken extends TypeToken<_JsonHourly> {}
