package app.core;

import model.LocationData;

import java.util.TimeZone;

/**
 * Settings that the UI helper pages (radar, maps, web cards) read through AppSettings.settings:
 * units, formats, the stored locations and the host's lifecycle hooks. The app hands in a subclass
 * that reads its own preferences; these are the module's defaults.
 */
public class WeatherUiSettings {

    /**
     * The stored location of a city id, or null when the host keeps none.
     */
    public LocationData getLocation(int cityId) {
        return null;
    }

    /**
     * The location shown at a pager position, or null when the host keeps none.
     */
    public LocationData getLocationAt(int position) {
        return null;
    }

    /**
     * 0 km/h, 1 mph, 2 m/s, 3 knots.
     */
    public int getWindUnit() {
        return 0;
    }

    public int getWindSpeedUnit() {
        return getWindUnit();
    }

    public int getVisibilityUnit() {
        return 0;
    }

    public int getPressureUnit() {
        return 0;
    }

    public int getPrecipitationUnit() {
        return 0;
    }

    public boolean is24HourFormat() {
        return true;
    }

    public boolean is24Hour() {
        return is24HourFormat();
    }

    public String getDateFormat() {
        return "yyyy/MM/dd";
    }

    public boolean isCelsius() {
        return true;
    }

    /**
     * Unit codes the radar page is set to: temperature (0 Celsius, 1 Fahrenheit), then wind speed.
     */
    public int[] loadUnits() {
        return new int[]{isCelsius() ? 0 : 1, getWindSpeedUnit()};
    }

    /**
     * Unit codes of the map layers: visibility, pressure, precipitation.
     */
    public int[] loadLayers() {
        return new int[]{getVisibilityUnit(), getPressureUnit(), getPrecipitationUnit()};
    }

    public int loadPressure() {
        return getPressureUnit();
    }

    public String loadTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * A page with an ad slot opened (onInit) or closed (onRelease).
     */
    public void loadAds() {
        onInit();
    }

    public void releaseAds() {
        onRelease();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onInit() {
    }

    public void onRelease() {
    }
}
