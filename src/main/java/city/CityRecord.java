package city;

import app.tree.CityEntry;

/**
 * A saved city found by CityStore, with its weather data.
 */
public final class CityRecord {
    public final CityEntry weather;

    public CityRecord(CityEntry weather) {
        this.weather = weather;
    }
}
