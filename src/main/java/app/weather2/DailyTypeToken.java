package app.weather2;

import fenvaro.lib.weather.weather_data_api.bean.open_weather._JsonDaily;
import com.google.gson.reflect.TypeToken;

/**
 * Captures _JsonDaily for validating a downloaded Daily16 file. It also targets the WeatherBit
 * daily16.json, which is read into the same _JsonDaily as WeatherBitDailyType.
 */
class DailyTypeToken extends TypeToken<_JsonDaily> {}
