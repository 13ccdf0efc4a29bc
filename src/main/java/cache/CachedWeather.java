package cache;

import java.util.ArrayList;

import model.WeatherAlert;

/**
 * Weather alerts read from a cached data file, with the file's time.
 */
public class CachedWeather {
    public final ArrayList<WeatherAlert> alerts;
    public final long timestamp;
    public final long time;

    public CachedWeather(ArrayList<WeatherAlert> alerts, long timestamp) {
        this.alerts = alerts;
        this.timestamp = timestamp;
        this.time = timestamp;
    }
}
