package data.holder;

import model.HourlyWeather;

/**
 * Mutable record of an id, a timestamp, a label and a zero-started count, linked to one
 * HourlyWeather.
 */
public final class TimedEntry {
    public int id;
    public long timestamp;
    public String label;
    public int count;
    public HourlyWeather listener;

    public TimedEntry(HourlyWeather listener) {
        this.count = 0;
        this.listener = listener;
    }
}
