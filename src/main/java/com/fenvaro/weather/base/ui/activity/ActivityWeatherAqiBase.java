/*
 * Base air-quality screen whose only setup is subscribing to locale and settings LiveData for its
 * lifetime. Both actionStart overloads open this class itself, and one of them also passes a city.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.fenvaro.weather.base.databinding.ActivityWeatherAqiBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import navigation.ActivityStarter;

import observers.LocaleObserver;
import observers.SettingsObserver;

import app.ui.listeners.WeatherDataObserver;
import app.weather.ui2.SwitchableObserver;

public class ActivityWeatherAqiBase<T extends ActivityWeatherAqiBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_ID = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherAqiBase.class);
    }

    public static void actionStart(Context context, int cityId) {
        // The city id goes in as the "city_id" int extra; the other overload sends no extra.
        Intent intent = new Intent(context, ActivityWeatherAqiBase.class);
        intent.putExtra("city_id", cityId);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        // Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        LocaleObserver.liveData.observe(this, new WeatherDataObserver(this, 2));
        SettingsObserver.liveData.observe(this, new SwitchableObserver(this, 2));
    }

    @Override
    public final void initData() {
    }

}
