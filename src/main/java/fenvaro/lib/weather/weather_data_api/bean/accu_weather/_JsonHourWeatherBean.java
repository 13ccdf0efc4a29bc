/*
 * Maps one hour of the AccuWeather hourly forecast, with field names equal to the JSON keys. Its
 * value and wind fields reuse the nested _Value and _Wind types of _Json10DayWeatherBean, so a
 * change there changes both mappings.
 */
package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One AccuWeather hour (/accuweather/hourly answers an array of these, hourly72.json).
 */
public class _JsonHourWeatherBean {
    public String DateTime;
    public long EpochDateTime;
    public int WeatherIcon;
    public String IconPhrase;
    public boolean IsDaylight;
    /**
     * Each _Value holds a number and its unit string.
     */
    public _Json10DayWeatherBean._Value Temperature;
    public _Json10DayWeatherBean._Value RealFeelTemperature;
    public _Json10DayWeatherBean._Value DewPoint;
    public _Json10DayWeatherBean._Wind Wind;
    public _Json10DayWeatherBean._Wind WindGust;
    public double RelativeHumidity;
    public _Json10DayWeatherBean._Value Visibility;
    public double CloudCover;
    public double PrecipitationProbability;
    public double RainProbability;
    public double SnowProbability;
    public double UVIndex;
    public String UVIndexText;
    public _Json10DayWeatherBean._Value TotalLiquid;
    public _Json10DayWeatherBean._Value Rain;
    public _Json10DayWeatherBean._Value Snow;
    public _Json10DayWeatherBean._Value Ice;
}
