/*
 * Current weather screen built from its base, with loadWeather and initWidgets left empty. Its own
 * work is all in changeUi, which registers an ActivityUpdateObserver on the settings LiveData,
 * bound to this activity's lifecycle. changeUi also gives the health button layout a ClickHandler.
 * actionStart opens it through ActivityStarter.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import app.weather.ui2.ActivityUpdateObserver;
import app.weather.ui2.ClickHandler;

import com.fenvaro.weather.base.databinding.ActivityWeatherCurrentBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;

import navigation.ActivityStarter;

import observers.SettingsObserver;

public class ActivityWeatherCurrent extends ActivityWeatherCurrentBase<ActivityWeatherCurrentBaseBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherCurrent.class);
    }

    @Override
    public final void changeUi() {
        SettingsObserver.liveData.observe(this, new ActivityUpdateObserver(this, 0));
        ((ActivityWeatherCurrentBaseBinding) super.viewBinding).layoutHealthBtn.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public final void loadWeather() {
    }

    @Override
    public final void initWidgets() {
    }
}
