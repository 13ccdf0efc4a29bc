package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonHourly;
import com.google.gson.reflect.TypeToken;

/**
 * Captures _JsonHourly for validating a downloaded Hourly96 file. It also targets the WeatherBit
 * hourly120.json, which is read into the same _JsonHourly as WeatherBitHourlyType.
 */
class HourlyTypeToken extends TypeToken<_JsonHourly> {}
