/*
 * Air quality screen whose content is driven entirely by an AqiFragmentListener. initViews
 * registers that listener on LocaleObserver.liveData, and initData does nothing. Launchers either
 * go through ActivityStarter or build an intent that carries the city index.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherAqiBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.weather.ui2.AqiFragmentListener;

import navigation.ActivityStarter;

import observers.LocaleObserver;

/**
 * The air quality screen: the shown city's air quality fragment fills the layout, rebuilt when the
 * shown city changes.
 */
public class ActivityWeatherAqi extends BaseActivity<ActivityWeatherAqiBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context ctx) {
        ActivityStarter.start(ctx, ActivityWeatherAqi.class);
    }

    public static void actionStart(Context ctx, int cityIndex) {
        Intent intent = new Intent(ctx, ActivityWeatherAqi.class);
        // The reader must use this same "city_id" key. The no-argument actionStart sets no such
        // extra.
        intent.putExtra("city_id", cityIndex);
        ctx.startActivity(intent);
    }

    @Override
    public final void initViews() {
        LocaleObserver.liveData.observe(this, new AqiFragmentListener(this));
    }

    @Override
    public final void initData() {
    }
}
