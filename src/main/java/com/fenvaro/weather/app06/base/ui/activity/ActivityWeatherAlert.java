/*
 * Alert and earthquake screen built on its base. After creation it sets the status bar appearance
 * from the dark-theme preference. After the base views are set up, it paints the alert layout from
 * the current city's info.code and lays a fixed colour over it. changeUiStyle observes settings
 * through a MultiTargetListener. actionStart opens the screen through ActivityStarter.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import app.weather.ui2.MultiTargetListener;

import app.tree.CityEntry;
import app.tree.CityManager;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;

import app.common.AppPreferences;

import navigation.ActivityStarter;

import observers.SettingsObserver;

import styles.StyleRegistry;

import styling.BackgroundStyler;

public class ActivityWeatherAlert extends ActivityAlertWithEarthquakeBase<ActivityAlertWithEarthquakeBaseBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherAlert.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The appearance follows AppPreferences.isDarkTheme() as read at creation; a later theme
        // change is not applied here.
        setStatusBarAppearance(this, AppPreferences.isDarkTheme());
    }

    @Override
    public final void initViews() {
        super.initViews();
        CityEntry cityEntry = CityManager.getCity(AppPreferences.getCurrentCityId());
        // If no city matches the stored current id, the alert layout keeps whatever styling the
        // base gave it.
        if (cityEntry != null) {
            BackgroundStyler styler = StyleRegistry.backgroundStyler;
            styler.applyBackground(((ActivityAlertWithEarthquakeBaseBinding) super.viewBinding).alertLayout, cityEntry.info.code);
            // parseColor reads the string as #AARRGGBB, so AA is the alpha byte laid over the
            // EEEEEE grey.
            styler.applyColor(((ActivityAlertWithEarthquakeBaseBinding) super.viewBinding).alertLayout, Color.parseColor("#AAEEEEEE"));
        }
    }

    @Override
    public void changeUiStyle() {
        SettingsObserver.liveData.observe(this, new MultiTargetListener(this, 0));
    }
}
