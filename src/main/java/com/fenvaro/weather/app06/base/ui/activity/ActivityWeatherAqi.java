package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherAqiBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

/**
 * Every entry point and init hook is empty, so actionStart opens nothing.
 */
public class ActivityWeatherAqi extends BaseActivity<ActivityWeatherAqiBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context ctx) {
    }

    public static void actionStart(Context ctx, int cityIndex) {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
    }
}
