/*
 * Settings installed for the remote views in onCreate. They read AppPreferences for a date format
 * without its year, the wind unit and the Celsius flag.
 */
package com.fenvaro.weather.base;

import app.core.WeatherUiSettings;

import app.common.AppPreferences;

public final class DateFormatSettings extends WeatherUiSettings {

    // Date format without the year part
    public final String getShortDateFormat() {
        // Strips the year together with its separator on either side. For example, "yyyy/MM/dd"
        // becomes "MM/dd" and "dd-MM-yyyy" becomes "dd-MM".
        return AppPreferences.getDateFormat()
                .replace("yyyy/", "")
                .replace("/yyyy", "")
                .replace("yyyy-", "")
                .replace("-yyyy", "");
    }

    @Override
    public final int getWindUnit() {
        // Any stored value other than 1 or 2 becomes 0.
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
    public final boolean isCelsius() {
        return AppPreferences.getTemperatureUnit() == 0;
    }
}
