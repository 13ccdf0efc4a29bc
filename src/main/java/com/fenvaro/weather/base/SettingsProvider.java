/*
 * UI settings installed as AppSettings.settings in onCreate. They resolve cities from CityManager
 * and read units and formats from AppPreferences; the lifecycle hooks do nothing.
 */
package com.fenvaro.weather.base;

import model.LocationData;

import app.core.WeatherUiSettings;

import app.common.AppPreferences;

import app.tree.CityEntry;
import app.tree.CityManager;

public final class SettingsProvider extends WeatherUiSettings {

    public SettingsProvider() {

    }

    @Override
    public final LocationData getLocation(int cityId) {
        // An unknown id falls back to the first city in the list. The result is null only when no
        // cities exist. The CityEntry itself is returned as the LocationData.
        CityEntry entry = CityManager.getCity(cityId);
        if (entry != null) {
            return entry;
        } else {
            if (CityManager.getCityCount() > 0) {
                return CityManager.getCities().get(0);
            } else {
                return null;
            }
        }
    }

    /**
     * The city at that place of the city list (the pager's order), or null past its end.
     */
    @Override
    public final LocationData getLocationAt(int position) {
        // With 3 cities, positions 0 to 2 return a city, while 3 and -1 return null, so get never
        // goes out of bounds.
        if (position < 0 || position >= CityManager.getCityCount()) {
            return null;
        }
        return CityManager.getCities().get(position);
    }

    @Override
    public final int getWindUnit() {
        // Any stored value other than 1 or 2 becomes 0, the same as in DateFormatSettings.
        switch (AppPreferences.getWindUnit()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 0:
            default:
                return 0;
        }
    }

    @Override
    public final boolean is24HourFormat() {
        return AppPreferences.is24HourFormat();
    }

    @Override
    public final String getDateFormat() {
        return AppPreferences.getDateFormat();
    }

    @Override
    public final boolean isCelsius() {
        // Temperature unit 0 means Celsius; every other value gives false.
        return AppPreferences.getTemperatureUnit() == 0;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onInit() {

    }

    @Override
    public final void onRelease() {

    }
}
