package model;

import java.util.ArrayList;

import q0.c_2;


/**
 * One data source's forecast, tagged with the source id: data is the (hourly, daily) pair.
 */
public class WeatherResult {
    public final int sourceId;
    public final c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> data;

    public WeatherResult(int sourceId, c_2<ArrayList<HourlyWeather>, ArrayList<DailyForecast>> data) {
        this.sourceId = sourceId;
        this.data = data;
    }

    public ArrayList<HourlyWeather> getHourlyList() {
        return data != null ? data.a : null;
    }

    public ArrayList<DailyForecast> getDaily() {
        return data != null ? data.b : null;
    }

    /** The hour covering now, or the first one still ahead. */
    public HourlyWeather getCurrentHourly() {
        ArrayList<HourlyWeather> list = getHourlyList();
        if (list == null || list.isEmpty()) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (HourlyWeather h : list) {
            if (h.time + 3600000L > now) {
                return h;
            }
        }
        return list.get(list.size() - 1);
    }

    public HourlyWeather getHourly() {
        return getCurrentHourly();
    }

    public HourlyWeather getHourlyWeather() {
        return getCurrentHourly();
    }

    /** The hours from the current one on, at most limit of them. */
    public ArrayList<HourlyWeather> getHourlies(int limit) {
        ArrayList<HourlyWeather> out = new ArrayList<>();
        ArrayList<HourlyWeather> list = getHourlyList();
        if (list == null) {
            return out;
        }
        long now = System.currentTimeMillis();
        for (HourlyWeather h : list) {
            if (h.time + 3600000L > now && out.size() < limit) {
                out.add(h);
            }
        }
        return out;
    }

    /** The days from today on, at most limit of them. */
    public ArrayList<DailyForecast> getDailies(int limit) {
        ArrayList<DailyForecast> out = new ArrayList<>();
        ArrayList<DailyForecast> list = getDaily();
        if (list == null) {
            return out;
        }
        for (DailyForecast d : list) {
            if (!d.isExpired() && out.size() < limit) {
                out.add(d);
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return "WeatherResult{source=" + sourceId + ", data=" + data + "}";
    }
}
