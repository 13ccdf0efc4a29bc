package model;

/**
 * One pollutant reading of a city for the air quality rows: its display name, the reading (-1 when
 * there is none) and the pollutant type (0 PM2.5, 1 PM10, 2 SO2, 3 NO2, 4 O3, 5 CO). The dash rows
 * read the same two numbers as aqi and pollutantType.
 */
public class CityAirItem {
    public final String name;
    public final int value;
    public final int index;
    public final int aqi;
    public final int pollutantType;

    public CityAirItem(String name, int value, int index) {
        this.name = name;
        this.value = value;
        this.index = index;
        this.aqi = value;
        this.pollutantType = index;
    }
}
