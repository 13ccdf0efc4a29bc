package weather.model;

/**
 * An hourly or daily forecast entry read for its time.
 */
public interface ForecastEntry {
    long getTime();
}
