/*
 * Shows a radar view tied to this activity's lifecycle, with a back button and LiveData
 * subscriptions for settings and locale. Apart from initViews, every lifecycle method here defers
 * to the base class.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityMsnRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import navigation.ActivityStarter;

import app.weather.ui.MenuClickListener;
import app.weather.ui2.WeatherBackgroundObserver;
import provider.RadarProvider;
import observers.LocaleObserver;
import observers.SettingsObserver;
import moonphase.handlers.CallbackDispatcher;

public class ActivityMsnRadarBase extends BaseActivity<ActivityMsnRadarBinding> {
    public static final int DEFAULT_ID = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityMsnRadarBase.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause runs the same handling as a back press, so leaving the foreground goes down
        // the back path.
        onBackPressed();
    }

    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new MenuClickListener(this, 4));
        SettingsObserver.liveData.observe(this, new CallbackDispatcher(this, 2));
        // The radar helper is a static shared instance. Here it receives radarRoot together with
        // this screen's Lifecycle.
        RadarProvider.radarHelper.bind(viewBinding.radarRoot, getLifecycle());
        LocaleObserver.liveData.observe(this, new WeatherBackgroundObserver(this, 1));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
