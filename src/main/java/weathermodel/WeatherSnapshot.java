package weathermodel;

import java.util.ArrayList;

import app.tree.CityEntry;
import model.CityData;
import model.DailyForecast;
import model.HourlyWeather;

/**
 * One city's weather as the ongoing notification draws it, taken from its entry at one moment:
 * the city, the hourly and daily forecasts from now on (items whose period has passed are left
 * out), and the current hour, the first of them (null without hourly data).
 */
public final class WeatherSnapshot {
    public final CityData city;
    public final HourlyWeather current;
    public final ArrayList<HourlyWeather> hourly = new ArrayList<>();
    public final ArrayList<DailyForecast> daily = new ArrayList<>();

    public WeatherSnapshot(CityEntry entry) {
        this.city = entry.cityData;
        ArrayList<HourlyWeather> hours = entry.getHourlyData();
        if (hours != null) {
            for (HourlyWeather hour : hours) {
                if (hour != null && !hour.isExpired()) {
                    hourly.add(hour);
                }
            }
        }
        for (DailyForecast day : entry.getDailyForecasts()) {
            if (day != null && !day.isExpired()) {
                daily.add(day);
            }
        }
        this.current = hourly.isEmpty() ? null : hourly.get(0);
    }
}
