/*
 * Shows a radar map screen launched through actionStart. initViews wires the back button, observes
 * settings and locale changes for this activity's lifecycle, and attaches a radar provider to the
 * radar layout, passing the lifecycle along. Which provider is chosen depends on the Android
 * version.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.os.Build;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import navigation.ActivityStarter;

import app.ui.listeners.DatasourceChangeObserver;

import app.config.RadarProviders;
import observers.LocaleObserver;
import observers.SettingsObserver;

import app.weather.ui2.NavigationClickListener;
import app.weather.ui2.MultiCallback;

public class ActivityWeatherRadarBase extends BaseActivity<ActivityWeatherRadarBaseBinding> {
    public static final int DEFAULT_VALUE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherRadarBase.class);
    }

    @Override
    public final void initData() {}

    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new NavigationClickListener(this, 4));
        SettingsObserver.settingsChanged.observe(this, new DatasourceChangeObserver(this, 0));

        // API level 23 (Android 6.0) and older get the legacy radar provider; newer devices get
        // the standard one.
        if (Build.VERSION.SDK_INT <= 23) {
            RadarProviders.legacyRadar.attach(viewBinding.radarLayout, getLifecycle());
        } else {
            RadarProviders.radar.attach(viewBinding.radarLayout, getLifecycle());
        }

        LocaleObserver.localeChanged.observe(this, new MultiCallback(this, 2));
    }

}
