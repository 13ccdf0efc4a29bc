package fenvaro.lib.weather.weather_data_api.bean.accu_weather;

/**
 * One AccuWeather life index for one day (/accuweather/lifeindex answers an array, life_index.json).
 */
public class _JsonIndicesBean {
    public String Name;
    public int ID;
    public boolean Ascending;
    public String LocalDateTime;
    public long EpochDateTime;
    public double Value;
    public String Category;
    public int CategoryValue;
    public String Text;
}
