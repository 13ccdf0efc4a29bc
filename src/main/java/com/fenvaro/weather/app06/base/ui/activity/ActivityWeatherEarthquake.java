/*
 * Earthquake screen that adds two things to its base. After creation it sets a status bar
 * appearance that follows the dark-theme preference. In changeUi it registers an
 * ActivityCallbackAdapter on the settings LiveData, bound to this activity's lifecycle.
 * actionStart opens it through ActivityStarter.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.os.Bundle;

import app.weather.ui2.ActivityCallbackAdapter;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;

import app.common.AppPreferences;

import navigation.ActivityStarter;

import observers.SettingsObserver;

public class ActivityWeatherEarthquake extends ActivityWeatherEarthquakeBase<ActivityWeatherEarthQuakeBaseBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherEarthquake.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference is read once, after super.onCreate; a later theme change does not re-run
        // this.
        setStatusBarAppearance(this, AppPreferences.isDarkTheme());
    }

    @Override
    public final void changeUi() {
        SettingsObserver.liveData.observe(this, new ActivityCallbackAdapter(this, 0));
    }
}
