/*
 * Shows the windy radar screen launched through actionStart. initViews wires the back button,
 * observes settings and locale changes for this activity's lifecycle, and attaches
 * RadarProviders.windyRadar to the radar layout. Unlike the other radar screen, the provider does
 * not depend on the Android version.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import navigation.ActivityStarter;

import app.config.RadarProviders;
import observers.LocaleObserver;
import observers.SettingsObserver;

import app.weather.ui.ToggleClickListener;

import ads.promo.ActivityCallbackAdapter;

import app.weather.ui2.ActivityStateObserver;

public class ActivityWeatherWindyRadarBase extends BaseActivity<ActivityWeatherRadarBaseBinding> {
    public static final int DEFAULT_VALUE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherWindyRadarBase.class);
    }

    @Override
    public final void initData() {}

    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new ToggleClickListener(this, 4));
        SettingsObserver.settingsChanged.observe(this, new ActivityCallbackAdapter(this, 2));
        RadarProviders.windyRadar.attach(viewBinding.radarLayout, getLifecycle());
        LocaleObserver.localeChanged.observe(this, new ActivityStateObserver(this, 2));
    }
}
