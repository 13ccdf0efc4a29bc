/*
 * Keeps a reference to the constellation screen so that a constellation dialog callback can reach
 * the activity that created it.
 */
package com.fenvaro.weather.base.ui.activity;

import app.forecast.ConstellationDialog;

public final class ActivityCallback implements ConstellationDialog.ConstellationCallback {
    public final ActivityConstellationBase activity;

    public ActivityCallback(ActivityConstellationBase activity) {
        this.activity = activity;
    }
}
